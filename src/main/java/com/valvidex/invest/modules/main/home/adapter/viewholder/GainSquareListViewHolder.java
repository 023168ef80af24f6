/*
 * Wraps a RecyclerView as one home-list row that shows gain-square entries in a vertical list.
 * Other holders here keep one adapter; this bind builds a new GainSquareAdapter from the given
 * list each time, so nothing carries over between binds.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.modules.main.home.adapter.GainSquareAdapter;

import java.util.List;

/**
 * The gain-square entries of the home list.
 */
public class GainSquareListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so bind can set a fresh adapter; the holder stores no adapter of its own.
     */
    private final RecyclerView recyclerView;

    public GainSquareListViewHolder(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void bind(List<GainSquareInfo> gainSquares) {
        recyclerView.setAdapter(new GainSquareAdapter(recyclerView.getContext(), gainSquares));
    }
}
