package com.valvidex.invest;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * What a test of the running app needs because Robolectric gives each test a new Application in one JVM.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * ARouter initialises once per JVM and keeps that first Application to start screens from; a test that
     * navigates by path hands it the current one.
     */
    public static void routeFromThisApp() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
