package com.valvidex.invest.modules.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.AnalysisInfo;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

import java.util.List;

/**
 * 分析列表。
 */
public class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.ViewHolder> {

    private final List<AnalysisInfo> data;
    private final ItemClickListener listener;

    public AnalysisAdapter(List<AnalysisInfo> data, ItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analysis, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends BaseViewHolder {
        private final TextView titleTv;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            titleTv = itemView.findViewById(R.id.analysis_title_tv);
        }

        public void bind(AnalysisInfo info) {
            titleTv.setText(info.getTitle());
        }
    }
}
