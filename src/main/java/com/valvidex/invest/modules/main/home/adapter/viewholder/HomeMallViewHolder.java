/*
 * Wraps a RecyclerView as one home-list row that shows mall products in a two-column grid. Each
 * bind makes a HomeMallAdapter over the given list. It also makes a click handler that reads that
 * same list, so a tapped position maps to a product from the last bind.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.home.adapter.HomeMallAdapter;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.beans.HomeMallInfo;

import java.util.List;

/**
 * Two-column grid of mall products; a tap opens the product page, or login when logged out.
 */
public class HomeMallViewHolder extends RecyclerView.ViewHolder {

    private final RecyclerView recyclerView;

    public HomeMallViewHolder(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void bind(List<HomeMallInfo> malls) {
        HomeMallAdapter adapter = new HomeMallAdapter(recyclerView.getContext(), malls);
        // The login check runs when the row is tapped, not when it is bound, so a user who logs in
        // after the bind goes straight to the product page.
        adapter.setOnItemClickListener((view, position) -> {
            if (UserManager.getInstance().isLogin()) {
                // The product's sku id fills the PRODUCT_DETAIL_URL format, and the resulting
                // address is handed to BrowserActivity.
                BrowserActivity.start(String.format(ApiConfig.ApiUrls.PRODUCT_DETAIL_URL, malls.get(position).getSkuId()), null, true);
            } else {
                LoginActivity.navigateToLogin();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
