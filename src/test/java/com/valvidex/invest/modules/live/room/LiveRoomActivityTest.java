/*
 * Checks that LiveRoomActivity.start() launches the live room, then rebuilds the room from the
 * captured intent. It waits until the live info text arrives and taps it. The tap must start
 * BrowserActivity on the live room page for commodityId 1.
 */
package com.valvidex.invest.modules.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.browser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    @Test
    public void theLiveTileOpensTheRoomWithTheLiveInfoWhichOpensTheShow() throws Exception {
        ApiServer.forApp();
        AppTestSupport.routeFromThisApp();
        LiveRoomActivity.start();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), intent.getComponent().getClassName());

        LiveRoomActivity activity = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        TextView info = activity.findViewById(R.id.content_tv);
        // Waits up to about 5 seconds (100 rounds of 50 ms) for content_tv to receive any text,
        // running main-looper work after each sleep.
        for (int i = 0; i < 100 && info.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(info.getText().toString().startsWith("黄金行情直播：现价"));
        // No looper idle runs between the click and reading the started intent, so the click
        // handler itself must start the browser.
        info.performClick();
        Intent show = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), show.getComponent().getClassName());
        assertTrue(show.getStringExtra("url").endsWith("live/room.html?commodityId=1"));
    }
}
