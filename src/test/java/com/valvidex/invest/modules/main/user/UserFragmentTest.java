/*
 * Drives MainActivity's user tab under Robolectric: the logged-out and logged-in header, the
 * experience bar, the online-service badge, every entry that starts a screen, and the version
 * check. Its public static helpers build the tab, log a fresh user in, click the way a real tap
 * does and collect the next started screen. login creates a new ApiServer user, saves the token
 * and loads the switches. click resets the library state that would swallow repeated taps.
 * nextStarted polls, because ARouter may start screens off the main thread.
 */
package com.valvidex.invest.modules.main.user;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.enums.UserMenuType;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.service.ServiceActivity;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import cn.udesk.UdeskSDKManager;

import stubserver.ApiServer;

/**
 * Each test begins with ApiServer.forApp; the tests that need a user log in after opening the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    /** MainActivity opened on its user tab, as a "tab" extra opens it. */
    public static MainActivity openUserTab() throws InterruptedException {
        // Returns only once SwitchManager reports trade visible, so callers never get the tab
        // before the switches have loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("tab", MainActivity.TAB_USER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> SwitchManager.getInstance().isTradeVisible());
        return activity;
    }

    /** Idles the main looper until the condition holds (a few seconds at most). */
    /**
     * A tap as a user makes it, after ButterKnife's debounce window, then the main looper's work. ARouter is set up
     * once per JVM and keeps the first test's application: it is pointed at this test's one.
     */
    public static void click(View view) throws ReflectiveOperationException {
        // Static private fields are written by reflection, so a rename in ButterKnife or ARouter
        // surfaces as NoSuchFieldException or ClassNotFoundException, which the throws clause
        // passes on.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new user on a fresh server, logged in with its info and the server's switches loaded. */
    public static void login(String phone) throws InterruptedException {
        // Each call starts from ApiServer.forApp, and the token is saved before the switches are
        // requested. The wait covers both the user info and the switches.
        String token = ApiServer.forApp().addUser(phone, "abc12345");
        UserManager.getInstance().saveToken(token);
        SwitchManager.getInstance().requestSwitches();
        waitFor(() -> UserManager.getInstance().getUser() != null && SwitchManager.getInstance().isTradeVisible());
    }

    /** The next screen the app starts (ARouter may start it from its interceptor thread), popups skipped; null if none. */
    public static Intent nextStarted() throws InterruptedException {
        // At most 100 rounds of 50 ms sleep plus a main-looper idle, about five seconds, then
        // null. Intents whose class name ends in "Dialog" are taken off the queue and skipped.
        // Implicit intents, which have no component, are returned.
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            } else if (intent.getComponent() == null || !intent.getComponent().getClassName().endsWith("Dialog")) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void loggedOutHeaderOpensLogin() throws Exception {
        ApiServer.forApp();
        UserManager.getInstance().logout();
        MainActivity activity = openUserTab();
        // Logged out, the header shows only the login prompt.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_login_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nickname_tv).getVisibility());
        click(activity.findViewById(R.id.no_login_tv));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggedInHeaderShowsUserLevelAndAccountCard() throws Exception {
        ApiServer server = ApiServer.forApp();
        MainActivity activity = openUserTab();
        // Logging in after the tab is built checks that the header updates in place rather than at
        // creation.
        login("13900000001");
        TextView nickname = activity.findViewById(R.id.nickname_tv);
        waitFor(() -> activity.findViewById(R.id.level_tv).getVisibility() == View.VISIBLE);
        assertEquals(UserManager.getInstance().getUser().getNickname(), nickname.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_login_tv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.experience_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.account_card_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.plan_b_account_card_view).getVisibility());

        server.addFunds("13900000001", new BigDecimal(10000));
        // The order goes through the app's own ApiService, and blockingFirst waits for the reply
        // before the user info is refreshed.
        ApiConfig.create(ApiService.class).createOrder(Map.of("skuId", "102", "openDirector", "1", "quantity", "3"))
                .blockingFirst();
        UserManager.getInstance().refreshUserInfo();
        ProgressBar level = activity.findViewById(R.id.experience_pb);
        // The bar is checked only after its max reaches 500, so the progress is read after the
        // refreshed user info has been applied.
        waitFor(() -> level.getMax() == 500);
        assertEquals(120, level.getProgress());
    }

    @Test
    public void unreadAgentMessagesShowTheOnlineServiceBadge() throws Exception {
        ApiServer.forApp();
        MainActivity activity = openUserTab();
        // A device id and storage permission are set up before ServiceActivity, which opens Udesk
        // when storage is granted.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(ServiceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        UdeskSDKManager.getInstance().receiveMessage();
        UdeskSDKManager.getInstance().receiveMessage();
        RecyclerView menu = activity.findViewById(R.id.menu_rv);
        UserMenuAdapter adapter = (UserMenuAdapter) menu.getAdapter();
        int service = 0;
        // Linear search for the ONLINE_SERVICE entry; the menu must contain it, or getItem runs
        // past the end.
        while (adapter.getItem(service).getType() != UserMenuType.ONLINE_SERVICE) {
            service++;
        }
        // Copied into a final local so the lambda below can capture it.
        int row = service;
        waitFor(() -> menu.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tips_tv).isShown());
        View badge = menu.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tips_tv);
        // Being shown is not enough: the badge must have a laid-out, non-zero size and a
        // background.
        assertTrue(badge.getWidth() > 0 && badge.getHeight() > 0);
        assertNotNull(badge.getBackground());
    }

    @Test
    public void everyFunctionAndMenuEntryOpensItsScreen() throws Exception {
        ApiServer.forApp();
        MainActivity activity = openUserTab();
        login("13900000002");
        for (int rvId : new int[] {R.id.user_function_rv, R.id.menu_rv}) {
            RecyclerView rv = activity.findViewById(rvId);
            assertTrue(rv.getAdapter().getItemCount() > 0);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                // The version entry is skipped because it shows a toast or a dialog rather than
                // starting a screen; the last test covers it.
                if (rvId == R.id.menu_rv && ((UserMenuAdapter) rv.getAdapter()).getItem(i).getType()
                        == UserMenuType.VERSION_UPDATE) {
                    continue;
                }
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                assertNotNull("entry " + i, holder);
                click(holder.itemView);
                // Every other entry must start a non-dialog screen within nextStarted's polling.
                assertNotNull("entry " + i + " " + holder.itemView, nextStarted());
            }
        }
    }

    @Test
    public void versionCheckShowsLatestOrTheUpdateDialog() throws Exception {
        ApiServer server = ApiServer.forApp();
        MainActivity activity = openUserTab();
        RecyclerView menu = activity.findViewById(R.id.menu_rv);
        UserMenuAdapter adapter = (UserMenuAdapter) menu.getAdapter();
        int version = 0;
        while (adapter.getItem(version).getType() != UserMenuType.VERSION_UPDATE) {
            version++;
        }
        // With the server's default version the check reports the app as up to date through a
        // toast.
        click(menu.findViewHolderForAdapterPosition(version).itemView);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the server's latest version makes the same tap show an androidx AlertDialog.
        server.setLatestVersion(2);
        click(menu.findViewHolderForAdapterPosition(version).itemView);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
