/*
 * One Gson for the whole app; Gson instances are thread-safe, so callers can share it.
 */
package com.syw.base.common.json;

import com.google.gson.Gson;

/**
 * The app's shared Gson.
 */
public final class GsonHelper {
    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
