/*
 * Row holder that turns any given view into a full-width spacer of fixed height with a fixed
 * background colour.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.syw.base.common.display.DensityUtil;

/**
 * Grey gap of 10dp between two home sections.
 */
public class BlankViewHolder extends RecyclerView.ViewHolder {

    public BlankViewHolder(@NonNull View itemView) {
        super(itemView);
        // The holder sets the params itself, so callers can pass a bare View; the 10dp height is
        // turned into pixels for the screen's density.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(10F)));
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_F7F8FB));
    }
}
