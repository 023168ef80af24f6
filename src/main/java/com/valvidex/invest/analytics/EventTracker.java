/*
 * Static helpers that pass an event name, with no map, a one-pair map or a caller's map, to the
 * EventSender singleton's sendEvent, so callers need no instance.
 */
package com.valvidex.invest.analytics;

import com.valvidex.invest.manager.EventSender;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    /**
     * 统计无参数事件
     */
    public static void track(String eventName) {
        // The no-parameter case passes null rather than an empty map.
        EventSender.getInstance().sendEvent(eventName,null);
    }

    /**
     * 统计带参数的事件
     */
    public static void trackWithParam(String eventName, String paramKey, String paramValue) {
        // A new HashMap accepts a null key or value, so nothing is rejected here.
        Map<String, String> params = new HashMap<>();
        params.put(paramKey,paramValue);
        EventSender.getInstance().sendEvent(eventName,params);
    }

    /**
     * 统计带参数的事件
     */
    public static void trackWithParams(String eventName, Map<String, String> params) {
        // The caller's map is passed on directly, with no copy made here.
        EventSender.getInstance().sendEvent(eventName,params);
    }
}
