/*
 * Maps positions in three bands: header views first, one per position, then either the single
 * empty view or the inner adapter's rows shifted by the header count. Every change the inner
 * adapter reports, and every addHeaderView or setEmptyView, becomes a full notifyDataSetChanged,
 * since both the shift and the empty state can change what every position shows.
 */
package com.syw.base.widgets.recycler.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter to show header views above its rows and, while it has no rows, an empty
 * view below the headers.
 */
public class ListAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types run upward from MIN_VALUE, one per header index, and stay below TYPE_EMPTY
     * while there are fewer than 1000 headers; the inner adapter's view types must avoid both, or
     * onCreateViewHolder routes them to a header or to the empty view.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_EMPTY = Integer.MIN_VALUE + 1000;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    private final List<View> headers = new ArrayList<>();
    private View emptyView;

    @SuppressWarnings("unchecked")
    public ListAdapterWrapper(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> inner) {
        this.inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) inner;
        // Registered in the constructor and never removed, so the wrapper follows the inner
        // adapter for as long as both live.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return emptyView != null && inner.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        // Example: two headers and an empty view give 3 while the inner adapter is empty, with
        // position 2 as the empty view, and 7 once it has five rows.
        return headers.size() + (showsEmpty() ? 1 : inner.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_BASE + position;
        }
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        // Example: with two headers, position 3 asks the inner adapter for the type of its row 1.
        return inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
            // The holder wraps the header view itself, so each header view can sit in only one
            // holder at a time; the header index is recovered from the view type.
            return new RecyclerView.ViewHolder(headers.get(viewType - TYPE_HEADER_BASE)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers and the empty view are fixed views with nothing to bind, so only inner rows
        // reach the inner adapter.
        if (position >= headers.size() && !showsEmpty()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }
}
