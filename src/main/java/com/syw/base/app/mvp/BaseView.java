/*
 * The loading text is passed as a string resource id. BaseActivity and BaseFragment implement all
 * three methods, each binding streams to its own end event.
 */
package com.syw.base.app.mvp;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * What every view of an MVP pair offers its presenter: a loading indicator and a transformer that
 * ends a stream when the view is destroyed.
 */
public interface BaseView {
    void showLoading(int resId, boolean cancelable);

    void hideLoading();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
