package com.syw.base.app.mvp;

/**
 * Marker for the presenter side of an MVP pair.
 */
public interface BasePresenter {
}
