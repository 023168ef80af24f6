/*
 * Shows a list of shops, one SkuInfo per row, each with the shop name, a deposit amount and a
 * rounded icon. onCreateViewHolder inflates each row and sizes it to the width from setWidth, if
 * one is set. onBindViewHolder fills the row through bind and then applies the selection, so
 * selection is set after the background is reset. The adapter itself is handed to each holder as
 * its click listener.
 */
package com.valvidex.invest.modules.trade.order.create;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.syw.base.common.text.SpanUtils;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

public class ShopTypeAdapter extends BaseRecyclerAdapter<SkuInfo, ShopTypeAdapter.ShopTypeViewHolder> {
    private Context context;
    private ContractInfo contract;
    /**
     * Row width in pixels, applied to each new holder; null keeps the inflated layout's own width.
     */
    private Integer width;
    private int type;

    public ShopTypeAdapter(Context context, ContractInfo contractInfo) {
        super(context);
        this.context = context;
        this.contract = contractInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ShopTypeViewHolder holder, int position) {
        SkuInfo skuInfo = getItem(position);
        holder.bind(skuInfo, position);
        // Only the row at the base adapter's selected position is marked, and every other row is
        // cleared, because holders are recycled.
        holder.setSelected(getSelectedPosition() == position);
    }

    @NonNull
    @Override
    public ShopTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopTypeViewHolder(getInflater().inflate(R.layout.item_create_order_shop_type, parent, false), this);
    }

    class ShopTypeViewHolder extends BaseViewHolder {
        TextView shopNameText, prePayText;
        ImageView shopPhoto;
        ConstraintLayout rootView;

        public ShopTypeViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            shopNameText = itemView.findViewById(R.id.tv_shop_name);
            shopPhoto = itemView.findViewById(R.id.iv_shop_photo);
            prePayText = itemView.findViewById(R.id.tv_pre_pay);
            rootView = itemView.findViewById(R.id.const_root_view);

            // Width is read only when a holder is built, so setWidth must run before the list is
            // first laid out. Rows built earlier keep their size. With width 300, a row is 300
            // pixels wide and wraps its content in height.
            if (width != null) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
            }
        }

        void bind(SkuInfo skuInfo, int index) {
            rootView.setBackground(ContextCompat.getDrawable(context, R.drawable.sku_shop_bg));
            shopNameText.setText(skuInfo.getShopName());
            SpannableStringBuilder ssb = new SpannableStringBuilder("订金");
            // stripTrailingZeros then toPlainString drops trailing zeros without scientific
            // notation: 50.00 gives "50", 1.50 gives "1.5", and 100 gives "100" rather than
            // "1E+2".
            SpanUtils.appendColored(context, ssb, skuInfo.getPrePay().stripTrailingZeros().toPlainString(), ContextCompat.getColor(context, R.color.title_color), 16);
            ssb.append("元");
            prePayText.setText(ssb);
            // Center-crop runs before rounding, so the corners are cut on the cropped image's
            // final bounds.
            GlideHelper.with(itemView).load(skuInfo.getIconUrl()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.small_corner_radius)))).into(shopPhoto);
        }

        void setSelected(boolean selected) {
            rootView.setSelected(selected);
        }
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setType(int type) {
        this.type = type;
    }
}
