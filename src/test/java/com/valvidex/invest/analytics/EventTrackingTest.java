/*
 * Starts a local HTTP server, points the app's base URL at it, fires one EventTracker event and
 * one UmengEventTracker event, and checks each request body on its path plus the last event
 * MobclickAgent recorded.
 */
package com.valvidex.invest.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.syw.base.app.AppContext;
import com.umeng.analytics.MobclickAgent;
import com.valvidex.invest.net.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class EventTrackingTest {

    @Test
    public void trackedEventsReachTheServer() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Map<String, String> bodies = new ConcurrentHashMap<>();
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler serves every path and answers each request with code 0 as JSON.
        server.createContext("/", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            // Bodies are URL-decoded before being stored, so the Chinese key can be matched as
            // plain text.
            bodies.put(ex.getRequestURI().getPath(), URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            byte[] answer = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
        // The old property value is kept so finally can restore it, or clear it when none was set.
        String before = System.getProperty(ApiConfig.BASE_URL_PROPERTY);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            EventTracker.trackWithParam("下单", "trade_id", "7");
            UmengEventTracker.logEvent(RuntimeEnvironment.getApplication(), "login_btn_click");
            // Polls up to 250 times at 20 ms, five seconds in all, until both paths have a body.
            for (int i = 0; i < 250 && bodies.size() < 2; i++) {
                Thread.sleep(20);
            }
        } finally {
            server.stop(0);
            if (before != null) {
                System.setProperty(ApiConfig.BASE_URL_PROPERTY, before);
            } else {
                System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
            }
        }
        // Each assert uses the received body as its message, so a failure prints what was sent.
        assertTrue(bodies.get("/activity/center/userEventKey"), bodies.get("/activity/center/userEventKey").contains("key=下单"));
        assertTrue(bodies.get("/userEvent/record"), bodies.get("/userEvent/record").contains("event=login_btn_click"));
        MobclickAgent.Event last = MobclickAgent.getEvents().get(MobclickAgent.getEvents().size() - 1);
        assertEquals("login_btn_click", last.id);
    }
}
