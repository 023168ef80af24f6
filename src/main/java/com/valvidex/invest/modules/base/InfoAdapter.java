/*
 * Binds a caller-owned list of KeyValue pairs to rows inflated from a given layout. Each holder
 * finds key_tv and value_tv once, and every bind sets the key and value text for its position.
 */
package com.valvidex.invest.modules.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.KeyValue;

import java.util.List;

/**
 * Rows of label and value (a grid of order details). The row layout holds key_tv and value_tv.
 * The list is the caller's: changes show after a notify call.
 */
public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {
    private final Context context;
    private final List<KeyValue> data;
    /**
     * Any row layout works if it holds the two TextView ids that ViewHolder looks up.
     */
    private final int layoutRes;

    public InfoAdapter(Context context, List<KeyValue> data, int layoutRes) {
        this.context = context;
        this.data = data;
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attach set to false lets the layout's params resolve against the
        // RecyclerView, which attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyValue item = data.get(position);
        holder.keyTv.setText(item.getKey());
        holder.valueTv.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads it.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView keyTv;
        final TextView valueTv;

        ViewHolder(View itemView) {
            super(itemView);
            keyTv = itemView.findViewById(R.id.key_tv);
            valueTv = itemView.findViewById(R.id.value_tv);
        }
    }
}
