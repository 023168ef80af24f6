/*
 * Keeps one flag saying whether the page is on show and calls onVisible or onInvisible only when
 * that flag flips. The flag is set true on an unhidden resume and follows hide changes. Data loads
 * once through initData, and subclasses refresh it through onVisible.
 */
package com.valvidex.invest.modules.base;

import com.syw.base.app.BaseFragment;

/**
 * A tab page that loads its data once its view is set up ({@link #initData()} calls
 * {@link #loadData()}) and is told when it is shown or hidden: {@link #onVisible()} the first time
 * it resumes unhidden and each time it is unhidden, {@link #onInvisible()} each time it is hidden.
 */
public abstract class BaseListFragment extends BaseFragment {

    /**
     * Changed only in setPageVisible. No pause clears it, so coming back from another screen does
     * not call onVisible again.
     */
    private boolean pageVisible;

    @Override
    protected void initData() {
        loadData();
    }

    protected void loadData() {
    }

    /** Loads the data again; by default the same as loadData. */
    protected void reloadData() {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            setPageVisible(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setPageVisible(!hidden);
    }

    private void setPageVisible(boolean visible) {
        // Drops repeat states. For example, a resume followed by onHiddenChanged(false) gives a
        // single onVisible.
        if (pageVisible == visible) {
            return;
        }
        pageVisible = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /** The page is shown: by default its data is refreshed when it is stale. */
    public void onVisible() {
        refreshIfStale();
    }

    public void onInvisible() {
    }

    /** Refreshes the data if it is out of date; pages that keep a refresh time override it. */
    public void refreshIfStale() {
    }
}
