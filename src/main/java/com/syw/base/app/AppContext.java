/*
 * Keeps one static application Context; get() returns null until init runs. init stores
 * getApplicationContext() rather than the context it is given, so passing an activity does not
 * keep that activity alive.
 */
package com.syw.base.app;

import android.content.Context;

/**
 * Holds the application context for the helpers that are called without one (toasts, prefs,
 * device and cache helpers). The Application calls {@link #init(Context)} first thing in onCreate.
 */
public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
