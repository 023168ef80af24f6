/*
 * initCrashReport ignores the context and debug flag and keeps only the id.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly's crash reporting, an outside service: the real SDK reports to its own
 * servers. This one keeps the app id it was started with and sends nothing. The real crashreport 4.1.9.3
 * resolves and starts under Robolectric, but its crash handler ends the process on an uncaught error, and so the
 * test's JVM.
 */
public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
    }
}
