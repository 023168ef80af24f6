/*
 * Checks MainActivity's tab strip, its navigation helpers and double back to exit, all on one
 * screen that setUp builds and gives 1.5 seconds to settle. The navigation helpers start
 * MainActivity again through routing. deliverStartedIntent catches that intent and passes it to
 * the same controller through newIntent, and the tests then check which tab and which contract are
 * selected.
 */
package com.valvidex.invest.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.main.quotation.list.ContractListAdapter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so that started intents can be delivered back to the same running screen.
     */
    private ActivityController<MainActivity> controller;
    private TabHost tabHost;

    @Before
    public void setUp() throws Exception {
        ApiServer.forApp();
        AppTestSupport.routeFromThisApp();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        tabHost = controller.get().findViewById(android.R.id.tabhost);
        settle(1500);
    }

    /**
     * Steps in 100 ms of real sleep plus 100 ms of looper time, so 1500 gives 15 rounds; any
     * amount is rounded up to a multiple of 100.
     */
    private void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Hands the intent the app started for MainActivity (ARouter starts it from its thread pool) back to the running screen, as singleTask does. */
    private void deliverStartedIntent() throws InterruptedException {
        Intent intent = null;
        // Up to 50 rounds of 50 ms, about 2.5 seconds; if nothing was started, intent stays null
        // and the assert line throws.
        for (int i = 0; i < 50 && intent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsFollowTheTradeSwitchAndChangeOnTap() {
        TabWidget tabs = tabHost.getTabWidget();
        assertEquals(MainActivity.TAB_HOME, tabHost.getCurrentTabTag());
        boolean trade = SwitchManager.getInstance().isTradeVisible();
        // Tabs 2 and 3 follow the trade switch, tab 6 does the opposite, and tab 4 is always gone.
        assertEquals(trade, tabs.getChildTabViewAt(2).getVisibility() == View.VISIBLE);
        assertEquals(trade, tabs.getChildTabViewAt(3).getVisibility() == View.VISIBLE);
        assertEquals(!trade, tabs.getChildTabViewAt(6).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tabs.getChildTabViewAt(4).getVisibility());

        tabs.getChildTabViewAt(7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_USER, tabHost.getCurrentTabTag());
    }

    /** The strip highlights the contract and the detail shows it (its full-screen chart opens it). */
    private void assertSelected(String code) throws InterruptedException {
        // Gives the quotation fragment time to load its strip and select the contract.
        settle(1500);
        View page = controller.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_QUOTATION).getView();
        ContractListAdapter strip = (ContractListAdapter) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(code, strip.getItem(strip.getSelectedPosition()).getContractCode());
        page.findViewById(R.id.fullscreen_btn).performClick();
        // The full-screen button starts an activity whose commodityId extra must equal the
        // selected contract code.
        assertEquals(code, shadowOf(controller.get()).getNextStartedActivity().getStringExtra("commodityId"));
    }

    @Test
    public void navigationHelpersReachTheirTab() throws Exception {
        MainActivity.navigateToContract(MainActivity.TAB_QUOTATION, "4");
        deliverStartedIntent();
        assertEquals(MainActivity.TAB_QUOTATION, tabHost.getCurrentTabTag());
        assertSelected("4");

        // Visiting the user tab between the two contract navigations checks that a later
        // navigation replaces the earlier selection.
        MainActivity.navigateToTab(MainActivity.TAB_USER);
        deliverStartedIntent();
        assertEquals(MainActivity.TAB_USER, tabHost.getCurrentTabTag());

        MainActivity.navigateToContract(MainActivity.TAB_QUOTATION, "3");
        deliverStartedIntent();
        assertSelected("3");
    }

    @Test
    public void backOnceShowsTheTipTwiceLeaves() {
        // The first back only shows the tip; the second, made at once, finishes the screen.
        controller.get().onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
