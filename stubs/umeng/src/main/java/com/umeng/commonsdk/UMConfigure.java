// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common): starts nothing, reports no OAID.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String key, String channelName) {
    }

    /**
     * Does nothing in this stub, unlike Umeng's, which starts the SDK with this key.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /**
     * Answers on the main thread with null, as the SDK does on a device without OAID support.
     */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(null));
    }
}
