/*
 * Feeds follow-order entries into a RecyclerView, one FollowOrderPageView per row, built in code
 * rather than inflated and sized to the parent's width and its own content's height. Each view
 * receives the stored action listener when it is created. The holder then fills it by passing the
 * entry at its position to bindOrder.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.views.FollowOrderPageView;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;

public class FollowOrderPageAdapter extends BaseRecyclerAdapter<FollowOrderInfo,FollowOrderPageAdapter.FollowOrderPageViewHolder> {

    private Context context;

    /**
     * Handed to each view only when that view is created, so it must be set before the first rows
     * appear; views built earlier keep the listener they were given.
     */
    private FollowOrderPageView.OnActionListener listener;

    public FollowOrderPageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowOrderPageAdapter.FollowOrderPageViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public FollowOrderPageAdapter.FollowOrderPageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FollowOrderPageView followOrderPageView = new FollowOrderPageView(context);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        followOrderPageView.setLayoutParams(layoutParams);
        followOrderPageView.setOnActionListener(listener);
        return new FollowOrderPageViewHolder(followOrderPageView);
    }

    /**
     * Keeps the typed view so bind can call bindOrder without casting itemView.
     */
    public class FollowOrderPageViewHolder extends RecyclerView.ViewHolder {
        private FollowOrderPageView view;
        public FollowOrderPageViewHolder(FollowOrderPageView itemView) {
            super(itemView);
            this.view = itemView;
        }

        void bind(FollowOrderInfo followOrderInfo) {
            view.bindOrder(followOrderInfo);
        }
    }

    public void setActionListener(FollowOrderPageView.OnActionListener listener) {
        this.listener = listener;
    }
}
