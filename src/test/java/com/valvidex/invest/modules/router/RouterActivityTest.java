/*
 * Checks that RouterActivity, opened by a view intent for a deep link, starts MainActivity and
 * then the link's own screen, here LoginActivity, and finishes itself. Both starts are read from
 * the application's queue of started activities.
 */
package com.valvidex.invest.modules.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * A single test covers one deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    @Test
    public void aDeepLinkOpensMainThenItsScreen() throws Exception {
        AppTestSupport.routeFromThisApp();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valvidex://router/app/login"));
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, link).setup().get();

        // Read from the application rather than the router, because the assertion covers both
        // started screens.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // the last one started comes first: the screen of the link over main
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The router only dispatches and then finishes.
        assertTrue(router.isFinishing());
    }
}
