/*
 * Sends reports fire-and-forget: it gets an ApiService from ApiConfig.create, subscribes on the io
 * scheduler and ignores both the result and any error, so sendEvent returns before the request
 * runs and a failure stays silent.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/** Sends a named event with its parameters (may be null) to activity/center/userEventKey. */
public class EventSender {
    private static final EventSender INSTANCE = new EventSender();

    public static EventSender getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String event, Map<String, String> params) {
        ApiConfig.create(ApiService.class).reportUserEventKey(event, params)
                .subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> { });
    }
}
