/*
 * Holds one news row's title view and hands taps, with the row position, to the listener given to
 * the base holder.
 */
package com.valvidex.invest.modules.information.news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.information.news.beans.NewsInfo;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

/**
 * A news row: its title; a tap goes to the listener with the row's position.
 */
public class NewsViewHolder extends BaseViewHolder {

    private final TextView titleTv;

    public NewsViewHolder(@NonNull View itemView, ItemClickListener listener) {
        super(itemView, listener);
        // Found once per holder and reused each time the row is bound again.
        titleTv = itemView.findViewById(R.id.title_tv);
    }

    public void bind(NewsInfo info) {
        titleTv.setText(info.getTitle());
    }
}
