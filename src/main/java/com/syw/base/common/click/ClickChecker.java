/*
 * Keeps one static last-click time for the whole app, so a tap on one button also blocks a tap on
 * another within 500 ms.
 */
package com.syw.base.common.click;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public final class ClickChecker {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    private ClickChecker() {
    }

    /** True when the previous accepted click was less than 500 ms ago; otherwise records this one. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // lastClickTime 0 means there has been no click yet; elapsedRealtime does not jump when
        // the wall clock is changed.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
