/*
 * Checks whether an activity class is running in one of this app's tasks by comparing class names
 * with each task's base and top activities.
 */
package com.syw.base.utils.common;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * Questions about the app's running activities.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True when one of the app's tasks has an activity of the class at its root or on top. */
    public static boolean isActivityExists(Context context, Class<?> activityClass) {
        // getAppTasks lists only this app's own tasks; an activity that sits mid-stack, neither
        // base nor top, is not found.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (isClass(info.baseActivity, activityClass) || isClass(info.topActivity, activityClass)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isClass(ComponentName component, Class<?> activityClass) {
        // Compares by fully qualified class name; a null component never matches.
        return component != null && component.getClassName().equals(activityClass.getName());
    }
}
