/*
 * Pairs a paged list view, which takes each page with a flag saying whether more follow, or else
 * an error message, with a presenter whose one call loads the square list from string parameters.
 */
package com.syw.base.app;

import com.syw.base.app.mvp.BasePresenter;
import com.syw.base.app.mvp.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Contract of a paged list screen (see {@link BaseListFragment}).
 */
public interface ListContract {
    interface View<T> extends BaseView {
        void showData(boolean hasMore, List<T> data);

        void showError(String message);
    }

    interface Presenter extends BasePresenter {
        void loadSquareList(Map<String, String> params);
    }
}
