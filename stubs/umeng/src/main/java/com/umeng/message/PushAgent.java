// Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push): registers with a device token made on the device
// and never reaches a server or shows a notification.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private String deviceToken;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    /**
     * The handler is dropped here; Umeng's PushAgent passes incoming push messages to it.
     */
    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setPushIntentServiceClass(Class<? extends Service> serviceClass) {
    }

    /**
     * Answers on the main thread with this device's token, the same one on every call.
     */
    public void register(UPushRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        String token = deviceToken;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    public void onAppStart() {
    }
}
