package com.syw.base.app.list;

import com.syw.base.app.mvp.BaseView;

import java.util.List;

/**
 * View of a paged list whose presenter hands over each loaded page and then reports that the
 * request has ended.
 */
public interface BaseListView<T> extends BaseView {
    /**
     * One method serves both a first page and a later one; the flag tells them apart.
     */
    void onOrdersLoaded(boolean isLoadMore, List<T> data);

    void onRequestFinished();
}
