/*
 * Sends each event to two sinks in turn, first Umeng's MobclickAgent.onEvent with the application
 * context, then the AnalyticsTracker singleton, in the same three call shapes as EventTracker.
 */
package com.valvidex.invest.analytics;

import android.content.Context;

import com.valvidex.invest.manager.AnalyticsTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengEventTracker {

    /**
     * 统计无参数事件
     */
    public static void logEvent(Context context, String eventName) {
        // context must be non-null, since getApplicationContext is called on it before either sink
        // is reached.
        MobclickAgent.onEvent(context.getApplicationContext(), eventName);
        AnalyticsTracker.getInstance().track(eventName);
    }

    /**
     * 统计带参数的事件
     */
    public static void logEventWithParam(Context context, String eventName, String paramKey, String paramValue) {
        // The one map built here goes to both sinks.
        Map<String, String> params = new HashMap<>();
        params.put(paramKey,paramValue);
        MobclickAgent.onEvent(context.getApplicationContext(), eventName, params);
        AnalyticsTracker.getInstance().trackEventWithParams(eventName,params);
    }

    /**
     * 统计带参数的事件
     */
    public static void logEventWithParams(Context context, String eventName, Map<String, String> params) {
        MobclickAgent.onEvent(context.getApplicationContext(), eventName, params);
        AnalyticsTracker.getInstance().trackEventWithParams(eventName,params);
    }
}
