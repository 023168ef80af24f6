/*
 * A single call with no arguments and no result.
 */
package com.syw.base.app.mvp;

/**
 * A presenter that loads its screen's data on request.
 */
public interface MvpPresenter {
    void loadData();
}
