/*
 * Dispatches a Uri by scheme and path. http and https links open BrowserActivity with a null
 * title, and the external flag is passed through. Any other link with a real path is handed whole
 * to ARouter, and empty input is dropped. Router.open is one caller and always passes external as
 * false, while openFallback only opens the main screen.
 */
package com.valvidex.invest.route;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.main.MainActivity;

/**
 * Where a link leads: http(s) addresses open in BrowserActivity, anything else is an ARouter path (the deep
 * link valvidex://router/app/login leads to /app/login), its query parameters handed on as extras.
 */
public class RouteHelper {

    /**
     * @param external true for a link from outside the app (RouterActivity's deep link), whose browser page
     *                 takes the page's own title
     */
    public static void route(Uri uri, boolean external) {
        // Null or empty links return without doing anything, so callers need no check of their
        // own.
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            return;
        }
        String scheme = uri.getScheme();
        // The scheme comparison is case-sensitive, so a link whose scheme reads "HTTP" skips the
        // browser and goes on to the path test.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            BrowserActivity.start(uri.toString(), null, external);
        } else if (!TextUtils.isEmpty(uri.getPath()) && !"/".equals(uri.getPath())) {
            ARouter.getInstance().build(uri).navigation();
        }
    }

    /** Opens the main screen under the link's target when the app was not running. */
    public static void openFallback() {
        MainActivity.navigateToMain();
    }
}
