package com.syw.base.app.mvp;

/**
 * A contract whose implementer loads its data on request.
 */
public interface MvpView {
    void loadData();
}
