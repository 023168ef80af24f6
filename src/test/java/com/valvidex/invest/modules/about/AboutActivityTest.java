/*
 * Drives the About screen: each legal link must open the in-app browser, and a run of taps on one
 * image must reveal a debug toast. Both tests build a real activity and use UserFragmentTest's
 * click and nextStarted helpers, so started intents are read in the order the clicks made them.
 */
package com.valvidex.invest.modules.about;

import static com.valvidex.invest.modules.main.user.UserFragmentTest.click;
import static com.valvidex.invest.modules.main.user.UserFragmentTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.browser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void linksOpenTheirPages() throws Exception {
        // The stub server is set up before the activity is built; its return value is not needed
        // here.
        ApiServer.forApp();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        for (int id : new int[] {R.id.agreement_btn, R.id.disclaimer_btn, R.id.privacy_statement_btn}) {
            click(activity.findViewById(id));
            // Each click starts one activity, and nextStarted consumes it, so every link is
            // checked on its own intent.
            assertEquals(BrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void fiveQuickTapsShowTheDebugInfo() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Advances the main looper clock ten seconds so delayed work posted during setup has run;
        // the following taps happen without the clock moving, which makes them quick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (int i = 0; i < 4; i++) {
            click(activity.findViewById(R.id.iv_more_click));
        }
        // Four taps must not be enough to show the toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.iv_more_click));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("version:1.0(1)"));
    }
}
