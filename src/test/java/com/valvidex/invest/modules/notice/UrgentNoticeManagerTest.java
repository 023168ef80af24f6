/*
 * Checks UrgentNoticeManager, which decides from the server's notice and its time window whether
 * to start UrgentNoticeDialogActivity over a host activity. The manager is a singleton that keeps
 * its state between tests, so the a_ and b_ prefixes together with NAME_ASCENDING fix the order.
 * noticeStartedWithin polls the host for a started activity and advances both real time and the
 * main looper's clock. Each test posts its notice, builds a plain host and calls check.
 */
package com.valvidex.invest.modules.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

/** The manager lives for the whole run as in the app, so the notice that is closed for good comes last. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UrgentNoticeManagerTest {

    private static Intent noticeStartedWithin(Activity host, long millis) throws InterruptedException {
        // Runs in 100 ms steps: 2000 gives 20 rounds. It returns the first intent the host starts,
        // or null once the time is used up.
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(host).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void a_aNoticeOutsideItsTimeWindowShowsNothing() throws Exception {
        long now = System.currentTimeMillis();
        // The window opens in one hour and closes in two, so now falls before it.
        ApiServer.forApp().postNotice("系统维护", "明晚停机维护", now + 3_600_000, now + 7_200_000, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        UrgentNoticeManager.getInstance().check(host);
        assertNull(noticeStartedWithin(host, 2000));
    }

    @Test
    public void b_aClosableNoticeShowsOnceAndStaysClosed() throws Exception {
        long now = System.currentTimeMillis();
        // The window runs from one minute ago to one minute ahead. The text repeats 40 times so
        // that the dialog has to show a long message.
        ApiServer.forApp().postNotice("系统维护", "今晚停机维护，期间暂停交易。\n".repeat(40), now - 60_000, now + 60_000, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        UrgentNoticeManager.getInstance().check(host);
        Intent notice = noticeStartedWithin(host, 3000);
        assertNotNull(notice);
        assertEquals(UrgentNoticeDialogActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("系统维护", notice.getStringExtra("title"));
        UrgentNoticeManager.getInstance().check(host);
        // A second check with the notice still open starts nothing.
        assertNull("shown once", noticeStartedWithin(host, 1500));

        ActivityController<UrgentNoticeDialogActivity> dialog =
                Robolectric.buildActivity(UrgentNoticeDialogActivity.class, notice).setup();
        assertFalse(dialog.get().isFinishing());
        ArrayList<View> text = new ArrayList<>();
        dialog.get().getWindow().getDecorView().findViewsWithText(text, "今晚停机维护", View.FIND_VIEWS_WITH_TEXT);
        TextView message = (TextView) text.get(0);
        // The layout's full text height equals the view's height only when no line is cut off.
        assertEquals("a long notice shows all its lines", message.getLayout().getHeight(), message.getHeight());
        // Back closes this notice, and the last check below shows that it stays closed.
        dialog.get().onBackPressed();
        assertTrue(dialog.get().isFinishing());
        dialog.pause().stop().destroy();

        UrgentNoticeManager.getInstance().check(host);
        assertNull("stays closed", noticeStartedWithin(host, 1500));
    }
}
