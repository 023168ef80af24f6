/*
 * BaseViewHolder calls it with the tapped row view and that row's current adapter position, never
 * NO_POSITION.
 */
package com.syw.base.widgets.recycler.holder;

import android.view.View;

/**
 * Told when a row of a list is tapped.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
