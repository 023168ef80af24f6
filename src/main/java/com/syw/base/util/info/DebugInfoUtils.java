/*
 * Joins the app's version name and code, its channel, the device maker and model, and the Android
 * release into one line of text. If the package info can't be read, the version part stays empty
 * and the rest is still returned.
 */
package com.syw.base.util.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.syw.base.common.channel.ChannelUtils;

/**
 * A one-line summary of the build and the device, shown on request for support.
 */
public final class DebugInfoUtils {
    private DebugInfoUtils() {
    }

    public static String getDebugInfo(Context context) {
        String version = "";
        try {
            // Looks up this app's own package with flags 0, since only its version name and code
            // are read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName + "(" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "version:" + version + " channel:" + ChannelUtils.getChannel(context)
                + " device:" + Build.MANUFACTURER + " " + Build.MODEL + " android:" + Build.VERSION.RELEASE;
    }
}
