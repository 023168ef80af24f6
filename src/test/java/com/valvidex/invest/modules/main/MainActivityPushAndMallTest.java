/*
 * Covers two parts of the main screen for a logged-in user. In the first, server pushes raise a
 * swing bar whose action reopens MainActivity and starts the order dialog, and a task-centre push
 * brings back the user tab's dot. In the second, with trade hidden, the mall tab lists products in
 * two columns and a tap opens the product page in the browser. nextStarted waits for intents
 * started off the main thread, and settle gives fixed time to tab loads.
 */
package com.valvidex.invest.modules.main;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;
import com.valvidex.invest.net.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityPushAndMallTest {
    /**
     * The user each test adds, logs in with, and sends pushes to.
     */
    private static final String PHONE = "13900000019";

    /** The next screen the app starts (ARouter starts it from its thread pool). */
    private static Intent nextStarted() throws InterruptedException {
        Intent intent = null;
        // Polls up to 100 rounds of 50 ms; on timeout it returns null, and the caller's
        // getComponent then throws.
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Forty fixed rounds, about 2 seconds, with no condition: enough for the user tab's loads to
     * finish.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pushesShowTheSwingBarWhoseActionOpensTheOrderAndTheTaskDot() throws Exception {
        ApiServer server = ApiServer.forApp();
        UserManager.getInstance().saveToken(server.addUser(PHONE, "abc12345"));
        AppTestSupport.routeFromThisApp();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TabHost tabHost = activity.findViewById(android.R.id.tabhost);
        // Child 7 of the tab widget is the user tab (MainActivityTest shows that tapping it
        // selects TAB_USER), and its hint view is the dot under test.
        View dot = tabHost.getTabWidget().getChildAt(7).findViewById(R.id.tab_widget_hint);
        // The not-yet-signed-in hint comes first; opening the user tab (its loads done) clears it.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        tabHost.setCurrentTabByTag(MainActivity.TAB_USER);
        settle();
        // Leaving the user tab and idling lets the cleared hint show as gone.
        tabHost.setCurrentTabByTag(MainActivity.TAB_QUOTATION);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dot.getVisibility());

        // A QUOTATION_CHANGE push whose content must appear as the snackbar text.
        server.push(PHONE, "{\"type\":\"QUOTATION_CHANGE\",\"data\":{\"title\":\"黄金波动\","
                + "\"content\":\"黄金5分钟内上涨1%\",\"commodityId\":\"1\",\"changeDirect\":\"1\"}}");
        waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals("黄金5分钟内上涨1%", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        activity.findViewById(R.id.snackbar_action).performClick();
        // The action first restarts MainActivity, and the test hands that intent to the running
        // controller through newIntent. That delivery is what starts CreateOrderDialog.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        controller.newIntent(main);
        Intent order = nextStarted();
        assertEquals(CreateOrderDialog.class.getName(), order.getComponent().getClassName());

        // A TASK_CENTER push must bring the dot back after it was cleared.
        server.push(PHONE, "{\"type\":\"TASK_CENTER\"}");
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void mallTabListsProductsInTwoColumnsAndATapOpensTheProductPage() throws Exception {
        ApiServer server = ApiServer.forApp();
        // With trade_show off, the mall tab (child 6) becomes visible.
        server.setSwitch("trade_show", false);
        UserManager.getInstance().saveToken(server.addUser(PHONE, "abc12345"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabHost = activity.findViewById(android.R.id.tabhost);
        View mallTab = tabHost.getTabWidget().getChildTabViewAt(6);
        waitFor(() -> mallTab.getVisibility() == View.VISIBLE);
        mallTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MALL)
                .getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // The list creates no children until it is laid out, so getChildAt(0) needs these two
        // calls first.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
        Intent page = nextStarted();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The stand-in lists gold's 1 g bar (sku 101) first.
        assertEquals(String.format(ApiConfig.ApiUrls.PRODUCT_DETAIL_URL, "101"), page.getStringExtra("url"));
    }
}
