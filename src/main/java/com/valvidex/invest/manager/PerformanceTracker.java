/*
 * Each record call sends the key and the duration through ApiService on the io scheduler and drops
 * both the result and any error, so nothing is returned or retried.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;

import io.reactivex.schedulers.Schedulers;

/** Reports how long a page took to load, in milliseconds, to activity/center/appBugEventKey. */
public class PerformanceTracker {
    private static final PerformanceTracker INSTANCE = new PerformanceTracker();

    public static PerformanceTracker getInstance() {
        return INSTANCE;
    }

    public void record(String key, long durationMs) {
        ApiConfig.create(ApiService.class).reportBugEvent(key, durationMs)
                .subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> { });
    }
}
