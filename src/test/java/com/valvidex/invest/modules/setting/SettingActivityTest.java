/*
 * Drives the settings screen's clear-cache, logout and unsubscribe rows against the stub API
 * server. Each test builds the activity with Robolectric and clicks through the shared `click`,
 * `login` and `nextStarted` helpers from `UserFragmentTest`. Rows that ask first are answered by
 * `confirm()`, which picks the newest shown `AlertDialog` that has a visible positive button. The
 * logout test also opens the main screen's user tab first, so it can check that the tab reacts to
 * the logout.
 */
package com.valvidex.invest.modules.setting;

import static com.valvidex.invest.modules.main.user.UserFragmentTest.click;
import static com.valvidex.invest.modules.main.user.UserFragmentTest.login;
import static com.valvidex.invest.modules.main.user.UserFragmentTest.nextStarted;
import static com.valvidex.invest.modules.main.user.UserFragmentTest.openUserTab;
import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.service.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Confirms the newest dialog with a confirm button (the main screen's advert, which may come later, has none). */
    private static void confirm() throws Exception {
        // `reduce((a, b) -> b)` keeps the last match, which is the most recently shown qualifying
        // dialog. `get()` throws if no such dialog is showing.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE).reduce((a, b) -> b).get();
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void clearCacheEmptiesIt() throws Exception {
        ApiServer.forApp();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Writes 4096 zero bytes into the cache directory, so the cache is non-empty before the
        // clear.
        File cached = new File(activity.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        click(activity.findViewById(R.id.clean_cache_btn));
        confirm();
        TextView size = activity.findViewById(R.id.cache_size_tv);
        // Clearing may finish off the main thread, so the test polls until the size label shows
        // the platform's formatting of zero bytes. Only then does it check that the file itself is
        // gone.
        waitFor(() -> size.getText().toString().equals(Formatter.formatFileSize(activity, 0)));
        assertFalse(cached.exists());
    }

    @Test
    public void logoutLogsOutAndTheTabShowsLoggedOut() throws Exception {
        ApiServer.forApp();
        MainActivity main = openUserTab();
        login("13900000011");
        // Waits until the tab shows a nickname, so the later checks prove that logout flips the
        // tab back to its logged-out views.
        waitFor(() -> main.findViewById(R.id.nickname_tv).getVisibility() == View.VISIBLE);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity.findViewById(R.id.logout_btn));
        confirm();
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(activity.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_login_tv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nickname_tv).getVisibility());
    }

    @Test
    public void unsubscribeRowShowsWhenAllowedAndLeadsToService() throws Exception {
        ApiServer.forApp();
        // Starts from a logged-out state so the guest activity shows the unsubscribe row hidden.
        UserManager.getInstance().logout();
        SettingActivity guest = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, guest.findViewById(R.id.unsubscribe_btn).getVisibility());

        login("13900000012");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The row is shown only after an asynchronous check for a logged-in user, hence the wait.
        waitFor(() -> activity.findViewById(R.id.unsubscribe_btn).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.unsubscribe_btn));
        assertEquals(UnsubscribeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The unsubscribe screen is built separately instead of from the recorded intent, so it
        // must not depend on extras.
        UnsubscribeActivity unsubscribe = Robolectric.buildActivity(UnsubscribeActivity.class).setup().get();
        click(unsubscribe.findViewById(R.id.unsubscribe_btn));
        assertEquals(ServiceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
