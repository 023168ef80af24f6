/*
 * A callback without arguments, so the listener must read the checked state itself.
 */
package com.syw.base.widgets.recycler.adapter;

/**
 * Told when the checked rows of a list change.
 */
public interface OnCheckChangeListener {
    void onCheckChanged();
}
