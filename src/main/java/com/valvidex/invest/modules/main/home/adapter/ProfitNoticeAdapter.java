/*
 * Supplies rows for an AdapterView, each showing a user's nickname and a profit amount. getView
 * inflates item_profit_notice once for each row view, keeps a ProfitNoticeViewHolder in the view's
 * tag and rebinds it for each position. setItems only swaps the list reference, and getCount
 * treats a null list as empty.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ProfitNoticeInfo;
import com.syw.base.common.text.SpanUtils;

import java.util.List;

public class ProfitNoticeAdapter extends BaseAdapter {

    private List<ProfitNoticeInfo> items;
    private Context context;

    public ProfitNoticeAdapter(Context context){
        this.context = context;
    }

    @Override
    public ProfitNoticeInfo getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<ProfitNoticeInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfitNoticeViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_profit_notice, parent, false);
            holder = new ProfitNoticeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProfitNoticeViewHolder) convertView.getTag();
        }
        ProfitNoticeInfo item = this.getItem(position);
        holder.bind(item);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    class ProfitNoticeViewHolder {

        private TextView nameTv;
        private TextView profitTv;


        public ProfitNoticeViewHolder(View convertView) {
            nameTv = convertView.findViewById(R.id.name_tv);
            profitTv = convertView.findViewById(R.id.profit_tv);
        }


        void bind(ProfitNoticeInfo item) {
            nameTv.setText(item.getNickname());
            // The profit text is built in three pieces: the leading literal, then the amount in
            // color_gold, then the trailing literal. For a gain of 12.50, only 12.50 is shown in
            // gold, between the two literals.
            SpannableStringBuilder builder = new SpannableStringBuilder("盈利");
            // toPlainString avoids scientific notation, so a value such as 1E+3 prints as 1000. A
            // null gain amount throws here.
            SpanUtils.appendColored(context, builder, item.getGainMoney().toPlainString(), R.color.color_gold);
            builder.append("元");
            profitTv.setText(builder);
        }
    }
}
