/*
 * Builds WeChat's business link URI with appid and path query parameters taken from the
 * MiniProgramInfo, then starts an ACTION_VIEW intent. If no app handles the URI, the exception is
 * caught and nothing happens.
 */
package com.valvidex.invest.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.valvidex.invest.beans.MiniProgramInfo;

/** Opens a WeChat mini program (for payment) through WeChat's link scheme. */
public class MiniProgramLauncher {
    private static final MiniProgramLauncher INSTANCE = new MiniProgramLauncher();

    public static MiniProgramLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(Activity activity, MiniProgramInfo info) {
        // The appid parameter takes info.getUserName(). appendQueryParameter encodes the values,
        // so a path containing ? or & stays inside the path parameter.
        Uri uri = Uri.parse("weixin://dl/business/").buildUpon()
                .appendQueryParameter("appid", info.getUserName())
                .appendQueryParameter("path", info.getPath())
                .build();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // WeChat is not installed: nothing opens.
        }
    }
}
