/*
 * Shows contract price entries as HomeProductView rows built in code. Each holder passes the base
 * adapter's item-click listener on to BaseViewHolder. Binding hands the view both the entry and
 * its position.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.views.HomeProductView;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

public class HomeProductAdapter extends BaseRecyclerAdapter<ContractPriceInfo, HomeProductAdapter.HomeProductViewHolder> {

    /**
     * Read in the holder's constructor; null leaves the view's own layout params untouched, and a
     * later change reaches only holders created after it.
     */
    private Integer itemWidth;

    public HomeProductAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeProductViewHolder holder, int position) {
        ((HomeProductView) holder.itemView).bind(getItem(position), position);
    }

    @NonNull
    @Override
    public HomeProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemClickListener is read at creation time, so the listener must be set on the
        // adapter before rows are built.
        return new HomeProductViewHolder(new HomeProductView(parent.getContext()), getItemClickListener());
    }

    class HomeProductViewHolder extends BaseViewHolder {
        public HomeProductViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            if (itemWidth != null) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
            }
        }
    }

    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }
}
