// Stand-in for Umeng push's UmengMessageHandler (com.umeng.umsdk:push): the base handler does nothing.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    /**
     * Empty here; Umeng's base handler shows the notification.
     */
    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    /**
     * Null lets the SDK build its default notification.
     */
    public Notification getNotification(Context context, UMessage message) {
        return null;
    }
}
