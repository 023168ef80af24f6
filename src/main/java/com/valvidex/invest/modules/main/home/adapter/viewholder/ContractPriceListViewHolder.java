/*
 * Row holder whose item view is itself a horizontal RecyclerView of contract prices. The
 * constructor sets up the inner list and its adapter once; bind only swaps the adapter's data, so
 * a reused row keeps the same adapter and click handling.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.main.home.adapter.HomeProductAdapter;

import java.util.List;

/**
 * Horizontal strip of contract prices, three to a screen; a tap opens the contract's quotation.
 */
public class ContractPriceListViewHolder extends RecyclerView.ViewHolder {

    private final HomeProductAdapter adapter;

    public ContractPriceListViewHolder(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
        // Wrap-content height lets the strip take the height of its items.
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new HomeProductAdapter(recyclerView.getContext());
        // Integer division: a 1080px-wide screen gives 360px items, and 1081px also gives 360,
        // leaving one pixel spare.
        adapter.setItemWidth(recyclerView.getResources().getDisplayMetrics().widthPixels / 3);
        adapter.setOnItemClickListener((view, position) ->
                MainActivity.navigateToContract(MainActivity.TAB_QUOTATION, adapter.getItem(position).getContractCode()));
        recyclerView.setAdapter(adapter);
    }

    public void bind(List<? extends ContractPriceInfo> prices) {
        adapter.setData(prices);
    }
}
