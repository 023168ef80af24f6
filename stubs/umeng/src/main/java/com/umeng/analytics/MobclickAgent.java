// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common/asms): records events, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /**
     * One recorded event: its id and its parameters (empty when the event has none).
     */
    public static class Event {
        public final String id;
        public final Map<String, String> params;

        Event(String id, Map<String, String> params) {
            this.id = id;
            this.params = params;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    /**
     * Keeps the event in memory, unlike Umeng's, which uploads it; getEvents exists only in this
     * stub.
     */
    public static void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, new HashMap<>()));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        events.add(new Event(eventId, new HashMap<>(params)));
    }

    /**
     * The events recorded so far, oldest first.
     */
    public static List<Event> getEvents() {
        return new ArrayList<>(events);
    }
}
