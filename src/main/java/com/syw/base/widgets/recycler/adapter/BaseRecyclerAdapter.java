/*
 * Keeps the rows in an ArrayList the adapter owns, plus UI state by position: one selected
 * position and a set of expanded positions. Subclasses inflate rows with getInflater and pass
 * either getItemClickListener or the adapter itself to their rows as click listener. Changes to
 * the data or to the selection refresh the whole list.
 */
package com.syw.base.widgets.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syw.base.widgets.recycler.holder.ItemClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the app's list adapters: holds the rows' data, a selected position, expanded rows and
 * the listeners. Rows made with {@link #getItemClickListener()} report taps to the listener of
 * {@link #setOnItemClickListener}; rows made with the adapter itself as listener select the
 * tapped row and tell the listener of {@link #setOnItemSelectListener}.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements ItemClickListener {

    /** Told the position of a row selected by a tap. */
    public interface OnItemSelectListener {
        /**
         * Receives the tapped row's position, which is already the selected one.
         */
        void onItemSelected(int position);
    }

    private final LayoutInflater inflater;
    /**
     * getData returns this same list, so changes made through it appear only after a notify call.
     */
    private final List<T> data = new ArrayList<>();
    /**
     * Holds positions of expanded rows; toggleExpanded flips them and isExpanded reads them while
     * binding.
     */
    private final Set<Integer> expanded = new HashSet<>();
    private ItemClickListener itemClickListener;
    private OnItemSelectListener itemSelectListener;
    /**
     * NO_POSITION (-1) means no row is selected.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public BaseRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, List<? extends T> data) {
        this(context);
        if (data != null) {
            // The elements are copied into the adapter's own list, so later changes to the
            // caller's list don't reach it.
            this.data.addAll(data);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Refreshes every row, without per-row animations.
        notifyDataSetChanged();
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Refreshes every row so that both the old and the new selected row rebind.
        notifyDataSetChanged();
    }

    public boolean isExpanded(int position) {
        return expanded.contains(position);
    }

    public void toggleExpanded(int position) {
        // remove returns false when the position was absent, so one call either collapses or
        // expands; e.g. toggling 3 twice leaves it collapsed.
        if (!expanded.remove(position)) {
            expanded.add(position);
        }
        // Only the toggled row rebinds.
        notifyItemChanged(position);
    }

    /** A tap on a row made with the adapter as listener: selects the row and reports it. */
    @Override
    public void onItemClick(View view, int position) {
        // The selection is set before the listener runs, so getSelectedPosition already returns
        // the tapped row.
        setSelectedPosition(position);
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(position);
        }
    }
}
