/*
 * Reads Settings.Secure.ANDROID_ID through the application context, so no screen's context is
 * needed.
 */
package com.syw.base.utils.device;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.syw.base.app.AppContext;

/**
 * An id of this device that stays the same across runs (Settings.Secure.ANDROID_ID).
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Silences the lint warning for reading a device identifier.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(AppContext.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
