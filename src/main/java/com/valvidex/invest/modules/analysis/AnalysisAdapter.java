/*
 * Holds the row view holder for the analysis list; the list screen's own adapter creates and binds
 * it.
 */
package com.valvidex.invest.modules.analysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.AnalysisInfo;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

/**
 * Rows of expert analyses.
 */
public class AnalysisAdapter {

    /** An analysis row: its title; a tap goes to the listener with the row's position. */
    public static class ViewHolder extends BaseViewHolder {

        private final TextView titleTv;

        public ViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView, listener);
            // The title view is found once here and reused on every rebind.
            titleTv = itemView.findViewById(R.id.title_tv);
        }

        public void bind(AnalysisInfo info) {
            // The text is overwritten on each bind, so a recycled holder never keeps the previous
            // row's title.
            titleTv.setText(info.getTitle());
        }
    }
}
