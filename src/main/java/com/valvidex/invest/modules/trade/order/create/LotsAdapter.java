/*
 * Shows the selectable lot counts of the order sheet. Each cell prints its item's text and takes a
 * rise or fall background from the side last passed to setSide. A cell is marked selected when it
 * sits at the adapter's selected position. Each holder hands clicks to the adapter itself as its
 * ItemClickListener, so the base adapter tracks the selection.
 */
package com.valvidex.invest.modules.trade.order.create;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.trade.beans.LotsSelectorItem;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

/**
 * Lots grid of the order sheet; the selected cell takes the colour of the chosen side.
 */
public class LotsAdapter extends BaseRecyclerAdapter<LotsSelectorItem, LotsAdapter.LotsViewHolder> {
    /**
     * Any side value other than 1 is drawn with the fall background, so setSide(0) and setSide(2)
     * look the same.
     */
    private static final int SIDE_RISE = 1;
    private int side = SIDE_RISE;

    public LotsAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the value; cells already on screen keep their old background until they are
     * bound again.
     */
    public void setSide(int side) {
        this.side = side;
    }

    @NonNull
    @Override
    public LotsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LotsViewHolder(getInflater().inflate(R.layout.item_create_order_lots, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull LotsViewHolder holder, int position) {
        holder.lotsTv.setText(getItem(position).getText());
        holder.lotsTv.setBackgroundResource(side == SIDE_RISE ? R.drawable.bg_select_rise : R.drawable.bg_select_fall);
        // Set on every bind, true or false, because a recycled holder otherwise keeps the state of
        // the cell it showed before.
        holder.lotsTv.setSelected(getSelectedPosition() == position);
    }

    static class LotsViewHolder extends BaseViewHolder {
        TextView lotsTv;

        LotsViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            lotsTv = itemView.findViewById(R.id.lots_tv);
        }
    }
}
