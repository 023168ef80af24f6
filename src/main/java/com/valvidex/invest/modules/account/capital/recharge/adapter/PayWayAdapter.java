/*
 * Lists recharge channels by name and sends both taps and selection set from code through
 * setSelectedPosition, which updates the base adapter's selection and then reports the position to
 * the channel listener.
 */
package com.valvidex.invest.modules.account.capital.recharge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.account.capital.recharge.beans.PayChannelInfo;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;

/**
 * The recharge channels, one a row. Selecting a row, by a tap or by the screen, tells the channel
 * listener its position.
 */
public class PayWayAdapter extends BaseRecyclerAdapter<PayChannelInfo, PayWayAdapter.ViewHolder> {
    private OnItemSelectListener channelSelectListener;

    public PayWayAdapter(Context context) {
        super(context);
    }

    /**
     * Stored here for the override below and also handed to the base adapter's own select hook.
     */
    public void setOnChannelSelectListener(OnItemSelectListener listener) {
        channelSelectListener = listener;
        setOnItemSelectListener(listener);
    }

    @Override
    public void setSelectedPosition(int position) {
        super.setSelectedPosition(position);
        // Reported only for a valid row: with 3 channels, positions 0 to 2 call the listener,
        // while -1 or 3 change the base selection without notifying anyone.
        if (channelSelectListener != null && position >= 0 && position < getItemCount()) {
            channelSelectListener.onItemSelected(position);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap takes the same path as a selection set from code.
        setSelectedPosition(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_pay_way, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameTv.setText(getItem(position).getName());
        holder.itemView.setSelected(position == getSelectedPosition());
        // getAdapterPosition is read on click, giving -1 when the row is no longer placed, which
        // the range check above filters out.
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.pay_way_name_tv);
        }
    }
}
