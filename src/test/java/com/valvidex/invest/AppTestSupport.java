/*
 * Helpers for tests of the running app: one points ARouter at the current test's Application, and
 * the other waits for a condition while draining the main looper.
 */
package com.valvidex.invest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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
        // The field is static, so set takes null as its object.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until done holds, five seconds at the most, then asserts that it holds. */
    public static void waitFor(BooleanSupplier done) {
        // 100 rounds of 50 ms give the five seconds; the condition is checked before each sleep,
        // so one that already holds costs no wait.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Idling runs whatever was posted to the main looper during the sleep.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
