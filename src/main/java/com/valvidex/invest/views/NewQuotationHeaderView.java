/*
 * Renders a quotation header on top of BasePriceView, showing a sku's image, shop name, weight and
 * unit labels, plus an equivalent amount equal to shop weight times latest price. setPriceAndSku
 * and setSkuInfo fill the sku part, and the base class's onPriceUpdate callback recomputes the
 * amount as prices arrive. The amount needs both a sku and a price, and is left untouched when
 * either is missing.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valvidex.invest.R;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.syw.base.utils.glide.GlideHelper;

public class NewQuotationHeaderView extends BasePriceView {

    /**
     * Read by onPriceUpdate. While it is null, price updates change only the base class's views.
     */
    @Nullable
    private SkuInfo sku;

    @BindView(R.id.iv_sku_image)
    ImageView ivSkuImage;

    @BindView(R.id.tv_sku_name)
    TextView tvShopName;

    @BindView(R.id.tv_sku_wight)
    TextView tvSkuWeight;

    @BindView(R.id.tv_sku_equals_monkey)
    TextView tvEqualsMoney;

    @BindView(R.id.tv_weight_desc)
    TextView tvWeightDesc;

    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    /**
     * Assigned only in onPriceUpdate when a sku is present. setSkuInfo computes the amount only
     * once this has been set.
     */
    private IPriceInfo priceInfo;

    public NewQuotationHeaderView(Context context) {
        this(context, null);
    }

    public NewQuotationHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewQuotationHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_new_quotation_header;
    }

    /**
     * Returns false to switch off the base class's highlight behaviour.
     */
    @Override
    protected boolean isHighlightEnabled() {
        return false;
    }

    /**
     * Writes the placeholder string into the base class's latest-price view.
     */
    public void showDefaultPrice() {
        this.latestPriceTv.setText(R.string.default_price);
    }

    /**
     * Passes the price to the base class first. A null sku leaves the previous sku views as they
     * were. The icon is circle-cropped here, while setSkuInfo uses rounded corners.
     */
    public void setPriceAndSku(IPriceInfo priceInfo, SkuInfo sku){
        super.setPriceInfo(priceInfo);
        this.sku = sku;
        if (sku!= null){
            GlideHelper
                    .with(this)
                    .load(sku.getIconUrl())
                    .placeholder(R.drawable.default_user)
                    .circleCrop()
                    .into(ivSkuImage);
            tvShopName.setText(sku.getShopName());
            tvSkuWeight.setText(sku.getShopWeight().toPlainString());

            // The unit comes from substrings of the sku name. For example, "1kg" gives the kg
            // labels, "2t" the t labels, and any other name the g labels.
            if (sku.getName().contains("kg")){
                tvWeightDesc.setText(R.string.sku_weight_kg);
                tvUnitPrice.setText(R.string.sku_unit_price_kg);
            }else if (sku.getName().contains("t")){
                tvWeightDesc.setText(R.string.sku_weight_t);
                tvUnitPrice.setText(R.string.sku_unit_price_t);
            }else {
                tvWeightDesc.setText(R.string.sku_weight_g);
                tvUnitPrice.setText(R.string.sku_unit_price_g);
            }

        }
        if (priceInfo != null&&sku!=null){
            // %.2f formats the BigDecimal product with half-up rounding. Weight 10 times price
            // 3.4567 is 34.567, which shows as "34.57".
            String moneyStr =String.format("%.2f",sku.getShopWeight().multiply(priceInfo.getLatestPrice()));
            tvEqualsMoney.setText(moneyStr);
        }

    }

    /**
     * sku must not be null, since its fields are read without a check.
     */
    public void setSkuInfo(SkuInfo sku){
        this.sku = sku;
        //市场店铺 图片
        GlideHelper
                .with(this)
                .load(sku.getIconUrl())
                .placeholder(R.drawable.default_user)
                .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners(
                                        getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))
                        )
                )
                .into(ivSkuImage);

        tvShopName.setText(sku.getShopName());
        tvSkuWeight.setText(sku.getShopWeight().toPlainString());

        if (sku.getName().contains("kg")){
            tvWeightDesc.setText(R.string.sku_weight_kg);
            tvUnitPrice.setText(R.string.sku_unit_price_kg);
        }else if (sku.getName().contains("t")){
            tvWeightDesc.setText(R.string.sku_weight_t);
            tvUnitPrice.setText(R.string.sku_unit_price_t);
        }else {
            tvWeightDesc.setText(R.string.sku_weight_g);
            tvUnitPrice.setText(R.string.sku_unit_price_g);
        }
        // With no stored price, only the sku views change and the amount keeps its old text.
        if (priceInfo==null){
            return;
        }

       String moneyStr =String.format("%.2f",sku.getShopWeight().multiply(priceInfo.getLatestPrice()));
        tvEqualsMoney.setText(moneyStr);
    }

    @Override
    protected void onPriceUpdate(@Nullable IPriceInfo priceInfo) {
        // The base class updates its own views first. The amount is recomputed only when a sku has
        // been set.
        super.onPriceUpdate(priceInfo);
        if (priceInfo==null||sku==null){
            return;
        }

        this.priceInfo = priceInfo;
        String moneyStr =String.format("%.2f",sku.getShopWeight().multiply(priceInfo.getLatestPrice()));
        tvEqualsMoney.setText(moneyStr);
    }
}
