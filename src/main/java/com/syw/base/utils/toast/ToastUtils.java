/*
 * Shows short toasts through the application context, so callers need no activity; the resource
 * overload looks up the string first.
 */
package com.syw.base.utils.toast;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.syw.base.app.AppContext;

/**
 * Short toasts from anywhere in the app.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(AppContext.get(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int resId) {
        show(AppContext.get().getString(resId));
    }
}
