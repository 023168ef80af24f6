/*
 * Adapts the held positions of the quick-close form to rows drawn by QuotationOrderView. It keeps
 * the checked rows as a list of adapter positions. The owner fills rows with setItems. Taps and
 * toggleSelectAll change the selection, and each tap reports through the OnCheckChangeListener.
 * Callers then read the result with getSelectedPositions and getItem.
 */
package com.valvidex.invest.modules.quotation.detail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.views.QuotationOrderView;
import com.syw.base.widgets.recycler.adapter.OnCheckChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The held positions of the quick close form; a tap checks or unchecks a row.
 */
public class HoldPositionAdapter extends RecyclerView.Adapter<HoldPositionAdapter.ViewHolder> {
    private final Context context;
    private final List<HoldPositionInfo> items = new ArrayList<>();
    /**
     * Holds row indexes, not the position objects themselves. A row is checked when its index is
     * in the list.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();
    private OnCheckChangeListener onCheckChangeListener;

    public HoldPositionAdapter(Context context) {
        this.context = context;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.onCheckChangeListener = listener;
    }

    public void setItems(List<HoldPositionInfo> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List<HoldPositionInfo> getItems() {
        return items;
    }

    public HoldPositionInfo getItem(int position) {
        return items.get(position);
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public List<Integer> getSelectedPositions() {
        // Returns the live internal list, so callers see later taps, and any change they make
        // alters the selection.
        return selectedPositions;
    }

    public boolean isAllSelected() {
        // False on an empty list, so with no items the select-all button never reads as all
        // selected.
        return !items.isEmpty() && selectedPositions.size() == items.size();
    }

    /**
     * Flips between all and none. With 3 items and 2 checked, the list is not all selected, so it
     * becomes [0,1,2]. A second call finds all selected and leaves it empty.
     */
    public void toggleSelectAll() {
        boolean all = isAllSelected();
        selectedPositions.clear();
        if (!all) {
            for (int i = 0; i < items.size(); i++) {
                selectedPositions.add(i);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QuotationOrderView view = new QuotationOrderView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((QuotationOrderView) holder.itemView).bind(items.get(position), selectedPositions.contains(position));
        // Each bind replaces the row's listener, and the position is read at tap time through
        // getAdapterPosition rather than captured from the bind.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Integer.valueOf makes this remove(Object), which removes the value, not remove(int),
            // which removes by index. With [3,0] and a tap on row 0, the value 0 is removed,
            // leaving [3]; remove(0) would have dropped 3.
            if (!selectedPositions.remove(Integer.valueOf(pos))) {
                selectedPositions.add(pos);
            }
            // Only the tapped row is redrawn. The listener runs after the change, so
            // getSelectedCount already counts the new state.
            notifyItemChanged(pos);
            if (onCheckChangeListener != null) {
                onCheckChangeListener.onCheckChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(QuotationOrderView itemView) {
            super(itemView);
        }
    }
}
