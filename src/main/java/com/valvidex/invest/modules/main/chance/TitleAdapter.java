/*
 * Recycler adapter that shows a row of HomeModuleType titles and marks the one at the base
 * adapter's selected position. onCreateViewHolder inflates the title layout and hands the base
 * adapter's item click listener to each holder. onBindViewHolder reads getSelectedPosition for
 * every bound row to pick the text color and selected state.
 */
package com.valvidex.invest.modules.main.chance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valvidex.invest.R;
import com.valvidex.invest.enums.HomeModuleType;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

public class TitleAdapter extends BaseRecyclerAdapter<HomeModuleType, TitleAdapter.TitleViewHolder> {
    public TitleAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder titleViewHolder, int position) {
        int color;
        // Only the row whose position equals getSelectedPosition gets color_333 and
        // setSelected(true); every other row gets main_tab_text_normal and false. The highlight
        // therefore moves only when rows are rebound after the selection changes. Example: with
        // position 2 selected, rows 0, 1 and 3 use the normal color.
        if (getSelectedPosition() == position) {
            color = ContextCompat.getColor(titleViewHolder.itemView.getContext(), R.color.color_333);
        } else {
            color = ContextCompat.getColor(titleViewHolder.itemView.getContext(), R.color.main_tab_text_normal);
        }
        titleViewHolder.titleView.setTextColor(color);
        titleViewHolder.titleView.setText(getItem(position).getTitle());
        titleViewHolder.titleView.setSelected(getSelectedPosition() == position);
    }

    @Override
    @NonNull
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new TitleViewHolder(getInflater().inflate(R.layout.layout_profit_list_title_view, viewGroup, false), getItemClickListener());
    }

    public static class TitleViewHolder extends BaseViewHolder {
        private TextView titleView;

        public TitleViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            // The title view is looked up once per holder, so binding does not search the view
            // tree again.
            this.titleView = view.findViewById(R.id.comprehensive_title);
        }
    }
}
