/*
 * Checks that the settings screen's follow-order button routes by login state. While logged out, a
 * click starts the login screen. Once a token for a stub-server user is saved, a click on the same
 * activity starts the follow-order settings screen, and that screen is then built to prove it can
 * start from the intent.
 */
package com.valvidex.invest.modules.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.trade.follow.setting.FollowOrderSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The follow-order settings entry of the settings screen: login first, then the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class FollowSettingEntryTest {

    /**
     * Clicks the button and drains the main looper so the click handler's posted work runs. It
     * then pops the next activity the application recorded as started and returns its class name.
     * It throws if nothing was started.
     */
    private static String clickFollowSetting(SettingActivity activity) {
        activity.findViewById(R.id.follow_setting_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginWhenLoggedOutAndSettingsWhenLoggedIn() throws Exception {
        ApiServer server = ApiServer.forApp();
        // The stub server must be up and routed before the activity is set up, because setup may
        // already issue requests.
        AppTestSupport.routeFromThisApp();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), clickFollowSetting(activity));

        // The same activity is clicked again without being rebuilt, so the button must read the
        // login state at click time rather than at creation.
        UserManager.getInstance().saveToken(server.addUser("13900000032", "pass1234"));
        Intent next = new Intent(RuntimeEnvironment.getApplication(), FollowOrderSettingActivity.class);
        assertEquals(next.getComponent().getClassName(), clickFollowSetting(activity));
        // Building the target from this intent shows that the settings screen starts without
        // extras.
        Robolectric.buildActivity(FollowOrderSettingActivity.class, next).setup();
    }
}
