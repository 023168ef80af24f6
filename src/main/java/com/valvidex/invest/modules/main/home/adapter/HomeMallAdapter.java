/*
 * Recycler adapter for mall products that counts and binds from the list given to its constructor
 * instead of the base adapter's data. Each row shows the shop name, and clicks travel through
 * BaseViewHolder to the item click listener.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvidex.invest.R;
import com.valvidex.invest.net.beans.HomeMallInfo;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

import java.util.List;

/**
 * Mall products by shop name; a tap goes to the item click listener. It shows the caller's list
 * itself, so the caller's later changes show after a notify.
 */
public class HomeMallAdapter extends BaseRecyclerAdapter<HomeMallInfo, HomeMallAdapter.MallViewHolder> {

    /**
     * Kept by reference; may be null, which getItemCount treats as zero rows.
     */
    private final List<HomeMallInfo> products;

    public HomeMallAdapter(Context context, List<HomeMallInfo> products) {
        super(context);
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @NonNull
    @Override
    public MallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener getItemClickListener returns at this moment is the one this holder
        // receives.
        return new MallViewHolder(getInflater().inflate(R.layout.item_home_mall, parent, false), getItemClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull MallViewHolder holder, int position) {
        holder.nameTv.setText(products.get(position).getShopName());
    }

    static class MallViewHolder extends BaseViewHolder {
        final TextView nameTv;

        MallViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            nameTv = itemView.findViewById(R.id.name_tv);
        }
    }
}
