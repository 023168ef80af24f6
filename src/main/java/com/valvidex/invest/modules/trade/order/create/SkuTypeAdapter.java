/*
 * Shows the SKU choices for an order, one SkuInfo per row, with the deposit, the profit per point
 * for the chosen side, and a VIP label for VIP items. The value set through setSide picks rise or
 * fall drawables and text. The contract's minimum price unit turns each item's weight into its
 * point value. onBindViewHolder calls bind, which resets backgrounds and colors, and then
 * setSelected, so the selector drawables show the selection state. Width is read when a holder is
 * created and side is read at bind time, and neither setter refreshes the list.
 */
package com.valvidex.invest.modules.trade.order.create;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

import java.util.List;

public class SkuTypeAdapter extends BaseRecyclerAdapter<SkuInfo, SkuTypeAdapter.SkuTypeViewHolder> {
    private Context context;
    private ContractInfo contract;
    private List<CouponInfo> coupons;
    private Integer width;
    /**
     * Defaults to 0, which shows fall; only 1 shows rise.
     */
    private int side;

    public SkuTypeAdapter(Context context, ContractInfo contractInfo) {
        super(context);
        this.context = context;
        this.contract = contractInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull SkuTypeViewHolder holder, int position) {
        SkuInfo skuInfo = getItem(position);
        holder.bind(skuInfo);
        holder.setSelected(getSelectedPosition() == position);
    }

    @NonNull
    @Override
    public SkuTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkuTypeViewHolder(getInflater().inflate(R.layout.item_create_order_type, parent, false), this);
    }

    public void setCoupons(List<CouponInfo> coupons) {
        // A null or empty list leaves any earlier list in place; a non-empty one replaces it and
        // rebinds every row.
        if (coupons == null || coupons.size() == 0) {
            return;
        }
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    class SkuTypeViewHolder extends BaseViewHolder {
        TextView priceText, unitText, profitText, vipLabel;
        LinearLayout priceLayout;
        ConstraintLayout rootView;

        public SkuTypeViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);

            priceText = itemView.findViewById(R.id.price_tv);
            unitText = itemView.findViewById(R.id.unit_tv);
            profitText = itemView.findViewById(R.id.profit_tv);
            vipLabel = itemView.findViewById(R.id.vip_img);

            priceLayout = itemView.findViewById(R.id.price_layout);
            rootView = itemView.findViewById(R.id.root_view);

            // Read only when a holder is built, so the width must be set before the first layout
            // for every row to get it.
            if (width != null) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
            }
        }

        private boolean hasMatchingCoupon(SkuInfo skuInfo) {
            if (coupons != null && coupons.size() > 0) {
                for (CouponInfo coupon : coupons) {
                    if (coupon.getWeight().compareTo(skuInfo.getWeight()) == 0 && coupon.getPrepay().compareTo(skuInfo.getPrePay()) == 0) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        }

        void bind(SkuInfo skuInfo) {
            updateBackground(skuInfo);
            priceText.setText(skuInfo.getPrePay().stripTrailingZeros().toPlainString());

            // The point value is weight times the contract's minimum price unit. For example,
            // weight 2 with unit 0.50 gives 1.00, which is shown as "1".
            String point = skuInfo.getWeight().multiply(contract.getMinPriceUnit()).stripTrailingZeros().toPlainString();
            String text = itemView.getResources().getString(
                    side == 1 ? R.string.order_profit_rise_per_point : R.string.order_profit_fall_per_point, point
            );
            profitText.setText(text);

            // Color the leading label, the point value and the trailing character
            int pointEnd = 5 + point.length();
            int titleColor = ContextCompat.getColor(context, R.color.title_color);

            // The offsets assume both string resources put the point value right after a
            // five-character label and end with one trailing character. With point "12", the main
            // color covers offsets 5 to 7.
            SpannableString profit = new SpannableString(profitText.getText());
            profit.setSpan(new ForegroundColorSpan(titleColor), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            profit.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_main)), 5, pointEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            profit.setSpan(new ForegroundColorSpan(titleColor), profit.length() - 1, profit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            profitText.setText(profit);

            // GONE rather than INVISIBLE, so a non-VIP row leaves no space for the label.
            vipLabel.setVisibility(skuInfo.isVip() ? View.VISIBLE : View.GONE);

        }

        /**
         * Each view gets the state so that its own selector drawable or color list can react. This
         * runs after bind has reset them.
         */
        void setSelected(boolean selected) {
            priceLayout.setSelected(selected);
            rootView.setSelected(selected);
            profitText.setSelected(selected);
            priceText.setSelected(selected);
            unitText.setSelected(selected);
        }

        void updateBackground(SkuInfo skuInfo) {


            // A side of 1 picks the rise drawables and rise text, and every other value picks
            // fall.
            if (side == 1) {
                rootView.setBackground(ContextCompat.getDrawable(context, (skuInfo.isVip() ? R.drawable.selector_sku_type_vip_rise : R.drawable.selector_sku_type_rise)));
            } else {
                rootView.setBackground(ContextCompat.getDrawable(context, (skuInfo.isVip() ? R.drawable.selector_sku_type_vip_fall : R.drawable.selector_sku_type_fall)));
            }

            // Clearing these backgrounds and restoring the default text colors removes anything a
            // recycled row held before the selection is applied again.
            profitText.setBackground(null);
            priceLayout.setBackground(null);
            priceText.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            unitText.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }


    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * Takes effect on the next bind; rows already shown keep their side until they are bound
     * again.
     */
    public void setSide(int side) {
        this.side = side;
    }
}
