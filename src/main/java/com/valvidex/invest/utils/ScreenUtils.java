/*
 * Converts between dp and px using the display density, rounding to the nearest integer.
 */
package com.valvidex.invest.utils;

import android.content.Context;

/** dp and px conversions with the display's density. */
public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        // At density 2.75, 10 dp becomes 27.5 and rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        // Float division, then rounding: 28 px at 2.75 gives 10.18, so 10 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
