/*
 * Holds the view given for the last row as it is; no layout or data is applied here, so the caller
 * sets both up.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row that ends the home list; it has nothing to bind.
 */
public class BottomViewHolder extends RecyclerView.ViewHolder {

    public BottomViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
