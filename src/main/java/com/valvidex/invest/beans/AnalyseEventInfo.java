/*
 * Holds an eventId and a string-to-string map of event values, both read-only and null when
 * absent.
 */
package com.valvidex.invest.beans;

import java.util.Map;

/** An analytics event sent by a web page through the JS bridge. */
public class AnalyseEventInfo {
    private String eventId;
    private Map<String, String> map;

    public String getEventId() {
        return eventId;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
