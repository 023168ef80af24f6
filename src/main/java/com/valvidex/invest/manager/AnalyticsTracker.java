/*
 * Sends usage reports fire-and-forget. Each call gets an ApiService from ApiConfig.create,
 * subscribes on the io scheduler and discards both the result and any error, so callers never
 * learn whether a report arrived. track and trackWithFlag are thin wrappers that reduce to the two
 * general senders below them.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * Sends usage events to the app's own server: counts and values to userEvent/record, events with
 * parameters to activity/center/dataSave.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /** Counts one occurrence of the event. */
    public void track(String event) {
        // A single occurrence is sent as the value one, so track("x") sends exactly what
        // recordValue("x", BigDecimal.ONE) would send.
        recordValue(event, BigDecimal.ONE);
    }

    public void recordValue(String event, BigDecimal value) {
        ApiConfig.create(ApiService.class).recordUserEvent(event, value)
                .subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> { });
    }

    /** An event with one flag value; count tells whether the server counts it as an occurrence. */
    public void trackWithFlag(String event, String flag, boolean count) {
        Map<String, String> params = new HashMap<>();
        params.put("flag", flag);
        // The boolean travels as the string "true" or "false" inside the parameter map, next to
        // the flag value.
        params.put("count", String.valueOf(count));
        trackEventWithParams(event, params);
    }

    public void trackEventWithParams(String event, Map<String, String> params) {
        ApiConfig.create(ApiService.class).saveActivityData(event, params)
                .subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> { });
    }
}
