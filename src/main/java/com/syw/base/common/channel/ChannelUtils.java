/*
 * Reads the manifest's application meta-data through PackageManager with GET_META_DATA; without
 * that flag metaData is left null.
 */
package com.syw.base.common.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel the build was made for: the application meta-data UMENG_CHANNEL of
 * the manifest, or "" when it has none.
 */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // A numeric meta-data value comes back as a number object, not a String, so
                // toString rather than a cast gives its text.
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
