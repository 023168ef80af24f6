/*
 * Opens the urgent notice screen through its static start with a page URL served by the API
 * server, replays the started intent, and checks that the web fragment's WebView loaded exactly
 * that URL and that the toolbar shows the notice title. Without the URL extra the screen finishes
 * at once.
 */
package com.valvidex.invest.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.browser.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UrgentNoticeActivityTest {

    @Test
    public void showsTheWebNotice() {
        String url = ApiServer.forApp().baseUrl() + "/h5/notice/index.html";
        UrgentNoticeActivity.start(url);
        // start takes no context, so the started intent is read from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UrgentNoticeActivity activity = Robolectric.buildActivity(UrgentNoticeActivity.class, intent).setup().get();
        // Idles so the web fragment attaches and starts its load before the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        WebViewFragment page = (WebViewFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The WebView is the first child of web_container, and its shadow records the last URL it
        // was asked to load.
        assertEquals(url, shadowOf((android.webkit.WebView) ((android.view.ViewGroup) page.getView()
                .findViewById(R.id.web_container)).getChildAt(0)).getLastLoadedUrl());
        assertEquals("重要通知", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void withoutAUrlItCloses() {
        UrgentNoticeActivity activity = Robolectric.buildActivity(UrgentNoticeActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
