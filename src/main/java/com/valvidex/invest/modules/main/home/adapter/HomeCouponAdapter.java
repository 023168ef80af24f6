/*
 * Recycler adapter for coupons, built on the base adapter that holds the items and the inflater.
 * Each bound row shows the coupon name and wires its use button to the current coupon listener.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;

/**
 * The coupons of the home coupon strip; "use" hands the coupon to the listener.
 */
public class HomeCouponAdapter extends BaseRecyclerAdapter<CouponInfo, HomeCouponAdapter.CouponViewHolder> {

    public interface CouponListener {
        void onUseCoupon(CouponInfo info);
    }

    /**
     * May stay null; taps are then ignored.
     */
    private CouponListener couponListener;

    public HomeCouponAdapter(Context context) {
        super(context);
    }

    public void setCouponListener(CouponListener listener) {
        this.couponListener = listener;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponViewHolder(getInflater().inflate(R.layout.item_home_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        CouponInfo info = getItem(position);
        holder.nameTv.setText(info.getCouponName());
        // Set on every bind so a reused row's button acts on the coupon shown now, not the one
        // bound before.
        holder.useBtn.setOnClickListener(v -> {
            if (couponListener != null) {
                // Looked up at tap time, so a listener set after rows were bound still receives
                // the tap.
                couponListener.onUseCoupon(info);
            }
        });
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final View useBtn;

        CouponViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so binding does not search the view tree each time.
            nameTv = itemView.findViewById(R.id.name_tv);
            useBtn = itemView.findViewById(R.id.use_btn);
        }
    }
}
