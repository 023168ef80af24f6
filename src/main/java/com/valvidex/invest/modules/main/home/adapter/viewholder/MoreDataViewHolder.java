/*
 * A home-list row whose whole view forwards taps to the listener passed in at construction, so the
 * click target is fixed for the holder's life.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The "more" row under a module list; a tap goes to the given listener.
 */
public class MoreDataViewHolder extends RecyclerView.ViewHolder {

    public MoreDataViewHolder(@NonNull View itemView, View.OnClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(listener);
    }

    /** The row shows fixed text, so there is nothing to fill. */
    public void bind() {
    }
}
