/*
 * Fires one background HEAD request per server address and only logs whether it answered; nothing
 * is returned or stored. All four detect methods share probe. Only detectServers has an address to
 * try, so the other three start no threads.
 */
package com.valvidex.invest.net;

import android.util.Log;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Probes the API servers in the background at start and logs which answer. The main
 * server is the configured base URL; the app ships no IP, dedicated or backup addresses, so those
 * lists are empty.
 */
public class ServerDetector {
    private static final String TAG = "ServerDetector";
    /**
     * Eager singleton; its single OkHttpClient is shared by every probe thread.
     */
    private static final ServerDetector INSTANCE = new ServerDetector();

    private final OkHttpClient client = new OkHttpClient();

    public static ServerDetector getInstance() {
        return INSTANCE;
    }

    public void detectServers() {
        probe(Collections.singletonList(ApiConfig.getBaseUrl()));
    }

    public void detectIpServers() {
        probe(Collections.emptyList());
    }

    public void detectDedicatedServers() {
        probe(Collections.emptyList());
    }

    public void detectBackupServers() {
        probe(Collections.emptyList());
    }

    private void probe(List<String> servers) {
        for (String server : servers) {
            new Thread(() -> {
                // Any response counts as reachable, even an error status. Only an exception, such
                // as a timeout or a malformed URL, logs unreachable. try-with-resources closes the
                // response.
                try (Response response = client.newCall(new Request.Builder().url(server).head().build()).execute()) {
                    Log.d(TAG, "reachable: " + server);
                } catch (Exception e) {
                    Log.w(TAG, "unreachable: " + server);
                }
            }).start();
        }
    }
}
