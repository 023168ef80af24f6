/*
 * Sets one click handler on the row's root view at construction, and only when a listener is
 * given; rebinding the holder to other data keeps the same handler.
 */
package com.syw.base.widgets.recycler.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that reports taps on itself, with its adapter position, to the listener it was made with
 * (none when null).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView, ItemClickListener itemClickListener) {
        super(itemView);
        if (itemClickListener != null) {
            itemView.setOnClickListener(v -> {
                // Read at tap time, since the holder moves between positions; a tap that finds
                // NO_POSITION, such as on a row being removed, is dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, position);
                }
            });
        }
    }
}
