/*
 * A fragment base that wires an optional SmartRefresh pull to a reload. initView finds
 * refresh_layout and registers this class as its listener. A pull then runs onRefresh, then
 * refreshData, then by default loadData. The spinner keeps running until finishLoading calls
 * finishRefresh. Without a refresh_layout, refreshLayout stays null and finishLoading does
 * nothing.
 */
package com.valvidex.invest.modules.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syw.base.app.BaseFragment;
import com.syw.base.utils.toast.ToastUtils;
import com.valvidex.invest.R;

/**
 * A fragment page with an optional pull-to-refresh (the layout's refresh_layout). {@link #init()}
 * runs in onCreate; once the view is bound, {@link #initView()} then {@link #initData()} (which
 * loads the data) run. A pull calls {@link #onRefresh(RefreshLayout)}, which refreshes the data.
 */
public abstract class BaseMvpFragment extends BaseFragment implements OnRefreshListener {

    /** The layout's refresh_layout, or null when it has none. */
    protected RefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
    }

    @Override
    protected void initView() {
        // getView() is non-null here because initView runs once the view is bound. A missing id
        // gives null, which fails the instanceof test.
        View view = getView().findViewById(R.id.refresh_layout);
        if (view instanceof RefreshLayout) {
            refreshLayout = (RefreshLayout) view;
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    protected void initData() {
        loadData();
    }

    protected void loadData() {
    }

    /** Loads the page again; pages that reload other than by loadData override it. */
    protected void refreshData() {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // A pull does not end the spinner by itself; finishLoading has to be called afterwards.
        refreshData();
    }

    /** Told when the page's tab is shown. */
    public void onShown() {
    }

    /** Ends the pull-to-refresh. */
    public void finishLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public void showLoading() {
    }

    /**
     * Shows the message as a toast; the page stays open.
     */
    public void showErrorMessage(String message) {
        ToastUtils.show(message);
    }

    public void finish() {
        // getActivity() is null once the fragment is detached, so the check avoids a crash on a
        // late call.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
