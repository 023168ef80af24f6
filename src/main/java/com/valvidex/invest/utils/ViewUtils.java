/*
 * Sets a placeholder view's height to the platform status_bar_height dimension, or to 0 when that
 * resource is not found.
 */
package com.valvidex.invest.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Sizes a placeholder view to the status bar's height, for pages drawn under the status bar. */
public class ViewUtils {

    public static void fitStatusBar(Context context, View view) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The view must already have layout params, because the height is written into them
        // directly.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }
}
