/*
 * Reads the decor view's current system UI flags and sets or clears only the light-status-bar bit,
 * leaving every other flag as it was.
 */
package com.syw.base.common.statusbar;

import android.app.Activity;
import android.view.View;

/**
 * Status bar look.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Light mode gives dark status bar icons and text, for a light background. */
    public static void setLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
