/*
 * Shows the user's coupons in a horizontal list that snaps to its start edge, or a fallback text
 * view when there are none. The constructor sets up the layout manager, the snap helper, 8 dp of
 * transparent spacing and a HomeCouponAdapter that forwards coupon actions to the given
 * CouponListener. setCoupons then swaps in the data and toggles which of the two views is visible.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.main.home.adapter.HomeCouponAdapter;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.widgets.recycler.decoration.RecyclerDecorations;

import java.util.List;

public class CouponViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.home_page)
    TextView homePage;

    private HomeCouponAdapter adapter;

    public CouponViewHolder(@NonNull View itemView, HomeCouponAdapter.CouponListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // After a fling, the first visible card snaps flush with the start edge.
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerDecorations.Builder(itemView.getContext())
                .size(DensityUtil.dp2px(8F))
                .color(0)
                .build());
        adapter = new HomeCouponAdapter(itemView.getContext());
        adapter.setCouponListener(listener);
        recyclerView.setAdapter(adapter);
    }

    public void setCoupons(List<CouponInfo> coupons) {
        if (coupons != null && coupons.size() > 0) {
            adapter.setData(coupons);
            recyclerView.setVisibility(View.VISIBLE);
            homePage.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();

        } else {
            recyclerView.setVisibility(View.GONE);
            homePage.setVisibility(View.VISIBLE);
        }
    }
}
