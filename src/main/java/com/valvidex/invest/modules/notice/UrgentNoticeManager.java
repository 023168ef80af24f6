/*
 * Fetches the notice JSON from a list of URLs in order and opens the notice screen for the first
 * notice that passes shouldShow. check() starts a pass at index 0. request() moves to the next URL
 * after a network failure, a bad status, a missing body, a parse error or a rejected notice, and
 * it clears checking when the list runs out or a notice is accepted. An accepted notice is posted
 * to the main thread after 800 ms, where show() sets showing and starts the dialog activity. Three
 * volatile flags gate check(): checking, showing and dismissedInSession. onNoticeActivityClosed
 * clears showing, and a user dismissal sets dismissedInSession, which nothing here resets, so no
 * further check runs in this process.
 */
package com.valvidex.invest.modules.notice;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UrgentNoticeManager {

    private static final String TAG = "UrgentNoticeManager";

    private static final UrgentNoticeManager INSTANCE = new UrgentNoticeManager();

    // A setting: the system property "valvidex.notice.urls" (comma-separated) replaces these defaults.
    private static final String[] NOTICE_URLS = System.getProperty("valvidex.notice.urls",
            "https://notice.example/appurl/test/notice.json,"
            + "https://notice-mirror.example/appurl/test/notice.json").split(",");

    /**
     * Connect and read timeouts of 8 seconds each bound how long a slow URL holds up the move to
     * the next one.
     */
    private final OkHttpClient client;
    private final Gson gson;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Written from OkHttp callback threads, the main thread and the caller of check, hence
     * volatile.
     */
    private volatile boolean showing;
    private volatile boolean checking;
    private volatile boolean dismissedInSession;

    public UrgentNoticeManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .build();
        gson = new Gson();
    }

    public static UrgentNoticeManager getInstance() {
        return INSTANCE;
    }

    // Tries each notice URL in turn until one yields a notice that should be shown
    private void request(Activity activity, int index) {
        // Past the last URL; clearing checking lets a later check() start a fresh pass.
        if (index >= NOTICE_URLS.length) {
            Log.d(TAG, "all notice urls checked, no valid notice");
            checking = false;
            return;
        }
        Log.d(TAG, "request notice url: " + NOTICE_URLS[index]);
        Request request = new Request.Builder()
                .url(NOTICE_URLS[index])
                .build();
        // The callback runs on an OkHttp thread, so the next request() is issued from there rather
        // than from the caller of check.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "request failed: " + NOTICE_URLS[index], e);
                request(activity, index + 1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        Log.d(TAG, "request unsuccessful: " + NOTICE_URLS[index] + ", code=" + response.code());
                        request(activity, index + 1);
                        return;
                    }
                    // Reads the whole body; the finally block closes the response on every path,
                    // including the early returns.
                    String body = response.body().string();
                    Log.d(TAG, "notice response: " + body);
                    // Gson yields null for an empty body, which shouldShow then rejects so the
                    // next URL is tried.
                    UrgentNoticeInfo info = gson.fromJson(body, UrgentNoticeInfo.class);
                    if (!shouldShow(info)) {
                        request(activity, index + 1);
                        return;
                    }
                    // Cleared before the delay so the pass counts as finished; show() checks the
                    // activity again because it may be finishing by the time the 800 ms run out.
                    checking = false;
                    mainHandler.postDelayed(() -> showNotice(activity, info), 800);
                } catch (Exception e) {
                    Log.d(TAG, "parse/show notice failed: " + NOTICE_URLS[index], e);
                    request(activity, index + 1);
                } finally {
                    response.close();
                }
            }

            private void showNotice(Activity activity, UrgentNoticeInfo info) {
                UrgentNoticeManager.this.show(activity, info);
            }
        });
    }

    private boolean shouldShow(UrgentNoticeInfo info) {
        if (info == null) {
            Log.d(TAG, "notice invalid: info is null");
            return false;
        }
        if (!info.isEnable()) {
            Log.d(TAG, "notice invalid: enable=false");
            return false;
        }
        if (TextUtils.isEmpty(info.getContent())) {
            Log.d(TAG, "notice invalid: content empty");
            return false;
        }
        if (!info.isInValidTime()) {
            Log.d(TAG, "notice invalid: out of valid time");
            return false;
        }
        Log.d(TAG, "notice valid, will show");
        return true;
    }

    private void show(Activity activity, UrgentNoticeInfo info) {
        // The showing check keeps a second notice screen from opening while one is already up.
        if (activity == null || activity.isFinishing() || showing) {
            Log.d(TAG, "skip show, activity invalid or dialog showing");
            return;
        }
        Log.d(TAG, "show notice activity");
        showing = true;
        UrgentNoticeDialogActivity.start(activity, info);
    }

    /**
     * synchronized makes the test and the setting of checking atomic, so two concurrent calls
     * cannot both start a pass.
     */
    public synchronized void check(Activity activity) {
        if (activity == null || activity.isFinishing() || checking || showing || dismissedInSession) {
            Log.d(TAG, "skip check, activity invalid or busy");
            return;
        }
        Log.d(TAG, "start check");
        checking = true;
        request(activity, 0);
    }

    public void onNoticeActivityClosed(boolean dismissed) {
        showing = false;
        if (dismissed) {
            dismissedInSession = true;
        }
    }
}
