/*
 * Shows follow-order entries as HomeFollowOrderView rows built in code, with an optional fixed
 * width per row. The width and the action listener are read in onCreateViewHolder, so both must be
 * set before rows are created; holders made earlier keep the old values. Binding passes the entry
 * at each position to the view's bindOrder.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.views.FollowOrderView;
import com.valvidex.invest.views.HomeFollowOrderView;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;

public class HomeFollowOrderAdapter extends BaseRecyclerAdapter<FollowOrderInfo, HomeFollowOrderAdapter.HomeFollowOrderViewHolder> {
    /**
     * Row width in pixels; null makes each row match the parent's width.
     */
    private Integer itemWidth;
    private FollowOrderView.OnActionListener actionListener;

    public HomeFollowOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeFollowOrderViewHolder h, int position) {
        h.bind(getItem(position));
    }

    @NonNull
    @Override
    public HomeFollowOrderAdapter.HomeFollowOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeFollowOrderView view = new HomeFollowOrderView(parent.getContext());
        // An itemWidth of 300, for example, gives rows 300 pixels wide; the height always wraps
        // the content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth != null ? itemWidth : RecyclerView.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        view.setOnActionListener(actionListener);
        return new HomeFollowOrderViewHolder(view);
    }

    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setActionListener(FollowOrderView.OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    class HomeFollowOrderViewHolder extends RecyclerView.ViewHolder {
        HomeFollowOrderView view;
        public HomeFollowOrderViewHolder(HomeFollowOrderView itemView) {
            super(itemView);
            view = itemView;
        }

        void bind(FollowOrderInfo followOrderInfo) {
            view.bindOrder(followOrderInfo);
        }
    }
}
