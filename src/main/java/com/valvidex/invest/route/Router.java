/*
 * Parses a command string into a Uri and routes it as an in-app link, with external false; null or
 * empty commands are ignored.
 */
package com.valvidex.invest.route;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a link of the server's or a web page's: a web address in the in-app browser, an app path such as
 * "/app/login" through ARouter.
 */
public class Router {

    public static void open(String command) {
        if (TextUtils.isEmpty(command)) {
            return;
        }
        RouteHelper.route(Uri.parse(command), false);
    }
}
