/*
 * Wraps one private SharedPreferences file, opened through the application context on every call,
 * with typed getters and putters. Reads return the given default when the key is missing. Writes
 * use apply, which updates memory at once and writes to disk in the background.
 */
package com.syw.base.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.syw.base.app.AppContext;

/**
 * The app's one key-value store (a SharedPreferences file); every value the screens keep between
 * runs is written and read here.
 */
public final class SpUtils {
    private static final String FILE_NAME = "base_prefs";

    private SpUtils() {
    }

    /**
     * The platform returns the same cached instance for a file name, so looking it up on each call
     * costs little.
     */
    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
