/*
 * A blank home-list row: the constructor converts 8 dp to pixels with DensityUtil for its fixed
 * height, and its width fills the parent list.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syw.base.common.display.DensityUtil;

/**
 * Empty 8dp row under a section header.
 */
public class SpacerViewHolder extends RecyclerView.ViewHolder {

    public SpacerViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(8F)));
    }
}
