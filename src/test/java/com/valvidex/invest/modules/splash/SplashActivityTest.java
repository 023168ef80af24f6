/*
 * Covers the splash screen's three launch paths with the stub API server started before each test.
 * On a first launch, the privacy dialog must block navigation until it is accepted, and acceptance
 * then stores both consent flags and opens the guide. On later launches, preset preference flags
 * skip the dialog and the guide, and the countdown leads to the main screen. A malformed
 * guide-image config must also end on the main screen without any error reaching RxJava's global
 * handler. All three tests wait for navigation through `nextScreenWithin`.
 */
package com.valvidex.invest.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syw.base.utils.storage.SpUtils;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.about.PrivacyStatementDialog;
import com.valvidex.invest.modules.guide.GuideActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.utils.AgreementPrefs;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        ApiServer.forApp();
    }

    /**
     * Polls in 100 ms steps. Each step sleeps 100 ms of real time so background network threads
     * progress, then advances the paused main looper by the same 100 ms of virtual time. For
     * example, 3500 gives 35 steps. It returns the first started-activity intent it sees, or null
     * when the time runs out.
     */
    private Intent nextScreenWithin(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void firstLaunchAsksForConsentThenOpensTheGuide() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyStatementDialog dialog = (PrivacyStatementDialog) splash.getSupportFragmentManager()
                .findFragmentByTag(PrivacyStatementDialog.class.getName());
        assertNotNull(dialog);
        // 3.5 s of looper time passes without any screen starting, so a countdown cannot bypass
        // the consent dialog.
        assertNull("no screen opens before consent", nextScreenWithin(3500));

        dialog.getDialog().findViewById(R.id.ok_btn).performClick();
        Intent next = nextScreenWithin(1000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The guide receives its image list as an extra, and this stub configuration yields four
        // entries.
        assertEquals(4, next.getStringArrayListExtra(GuideActivity.EXTRA_IMAGES).size());
        assertTrue(AgreementPrefs.getInstance(splash).isAgreementAccepted());
        assertTrue(SpUtils.getBoolean("has_show_privacy_statement", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOpensTheMainScreenAfterTheCountdown() throws Exception {
        // Presetting both flags marks privacy and the guide as already seen, so the splash takes
        // the countdown path.
        SpUtils.putBoolean("has_show_privacy_statement", true);
        SpUtils.putBoolean("key_has_show_guide", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag(PrivacyStatementDialog.class.getName()));

        Intent next = nextScreenWithin(5000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guidePicturesThatAreNoListOpenTheMainScreen() throws Exception {
        // On a device an error that reaches RxJava's global handler ends the app.
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors instead of letting RxJava's default handler rethrow them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The guide-pictures config is set to a comma-separated string instead of a list. The
        // splash must cope and still navigate.
        ApiServer.forApp().setConfig("rytz_trade_unlogin_pics", "guide1.png,guide2.png");
        SpUtils.putBoolean("has_show_privacy_statement", true);
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = nextScreenWithin(5000);
        // Resets the handler before asserting, so a failed assertion does not leave it installed
        // for later tests.
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), crashes);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
