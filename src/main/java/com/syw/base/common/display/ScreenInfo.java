/*
 * Both sizes are read once, when the class loads, from the system Resources; nothing here updates
 * them after a rotation.
 */
package com.syw.base.common.display;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public final class ScreenInfo {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    private ScreenInfo() {
    }
}
