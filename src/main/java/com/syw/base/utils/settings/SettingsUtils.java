/*
 * Opens the system app-details screen for this package through a package: URI; NEW_TASK lets a
 * non-activity context start it.
 */
package com.syw.base.utils.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app (for permissions the user denied for good).
 */
public final class SettingsUtils {
    private SettingsUtils() {
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
