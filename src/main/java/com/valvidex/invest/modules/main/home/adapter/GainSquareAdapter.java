/*
 * RecyclerView adapter that builds a GainSquareView for each row in code, full width and content
 * height. Binding hands that view the entry at the same position of the list held by reference.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.views.GainSquareView;

import java.util.List;

/**
 * Gain square rows; reads the list it is given, so changes to it show after a notify.
 */
public class GainSquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<GainSquareInfo> data;

    public GainSquareAdapter(Context context, List<GainSquareInfo> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GainSquareView view = new GainSquareView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and this row
        // needs no holder fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Rows are reused, so bindInfo must set everything a previous entry may have set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GainSquareView) holder.itemView).bindInfo(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
