/*
 * Wraps a RecyclerView as one home-list row that shows follow orders in a vertical list. The
 * constructor sets up the list once and gives it a single FollowOrderPageAdapter carrying the
 * given listener, so bind only swaps that adapter's data.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.modules.main.home.adapter.FollowOrderPageAdapter;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.views.FollowOrderPageView;

import java.util.List;

/**
 * The follow orders of the home module strip; their follow button goes to the listener.
 */
public class FollowOrderListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Made once per holder and kept, so every bind reuses the same adapter and its listener.
     */
    private final FollowOrderPageAdapter adapter;

    public FollowOrderListViewHolder(@NonNull RecyclerView recyclerView, FollowOrderPageView.OnActionListener listener) {
        super(recyclerView);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Nested scrolling is off so scroll gestures stay with the outer list; the inner list is
        // sized by its content.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FollowOrderPageAdapter(recyclerView.getContext());
        adapter.setActionListener(listener);
        recyclerView.setAdapter(adapter);
    }

    public void bind(List<FollowOrderInfo> orders) {
        adapter.setData(orders);
    }
}
