/*
 * Wraps a RecyclerView as one home-list row that shows menu entries in a four-column grid. One
 * HomeMenuAdapter is made in the constructor and kept, and bind replaces its data. The click
 * handler reads the tapped entry back from that adapter, so it always sees the data set last.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.beans.HomeMenuInfo;
import com.valvidex.invest.modules.main.home.adapter.HomeMenuAdapter;
import com.valvidex.invest.route.Router;

import java.util.List;

/**
 * Grid of home menu entries, four to a row; a tap opens the entry's link.
 */
public class HomeMenuViewHolder extends RecyclerView.ViewHolder {

    private final HomeMenuAdapter adapter;

    public HomeMenuViewHolder(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Four spans per row: eight entries make two full rows, and six make one full row plus a
        // row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HomeMenuAdapter(recyclerView.getContext());
        adapter.setOnItemClickListener((view, position) -> Router.open(adapter.getItem(position).getLinkUrl()));
        recyclerView.setAdapter(adapter);
    }

    public void bind(List<HomeMenuInfo> menus) {
        adapter.setData(menus);
    }
}
