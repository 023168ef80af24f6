/*
 * Adapts contract prices into the rows of the quotation tab's contract strip. Each row is built in
 * code as a vertical LinearLayout, with a SimpleContractPriceView at child 0 and a coupon tag
 * TextView at child 1, and binding relies on that order. setItemWidth and setCoupons only store
 * their values. To take effect, they must be set before rows are created or bound, or be followed
 * by a notify on the adapter.
 */
package com.valvidex.invest.modules.main.quotation.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.views.SimpleContractPriceView;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The contract strip of the quotation tab: one fixed-width row a contract, the selected one
 * highlighted, with a coupon tag on contracts the user holds a coupon for.
 */
public class ContractListAdapter extends BaseRecyclerAdapter<ContractPriceInfo, BaseViewHolder> {
    private final Context context;
    /**
     * Applied only when a row is created, so a later change reaches only rows made afterwards; it
     * stays WRAP_CONTENT until set.
     */
    private int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private List<CouponInfo> coupons = new ArrayList<>();

    public ContractListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setCoupons(List<CouponInfo> coupons) {
        // Null becomes an empty list, so hasCoupon can always loop over it.
        this.coupons = coupons != null ? coupons : new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new SimpleContractPriceView(context));
        TextView couponTag = new TextView(context);
        couponTag.setText(R.string.contract_coupon_tag);
        couponTag.setTextColor(ContextCompat.getColor(context, R.color.color_main));
        row.addView(couponTag);
        return new BaseViewHolder(row, getItemClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ContractPriceInfo info = getItem(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((SimpleContractPriceView) row.getChildAt(0)).bindContract(info);
        // The tag shows when any coupon's commodity id equals the contract code; the first match
        // ends the search.
        row.getChildAt(1).setVisibility(hasCoupon(info.getContractCode()) ? View.VISIBLE : View.GONE);
        // The row at the selected position gets color_F7F8FB and every other row gets white. The
        // color is set on each bind because rows are recycled.
        row.setBackgroundColor(ContextCompat.getColor(context, position == getSelectedPosition() ? R.color.color_F7F8FB : R.color.white));
    }

    private boolean hasCoupon(String contractCode) {
        for (CouponInfo coupon : coupons) {
            if (contractCode.equals(coupon.getCommodityId())) {
                return true;
            }
        }
        return false;
    }
}
