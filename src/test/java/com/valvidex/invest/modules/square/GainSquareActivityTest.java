/*
 * Tests the profit square's list against the stub API server. `openSquare` logs in a user,
 * requests prices and waits until the permission manager reports the expected state for ids "1"
 * and "100200018". It then builds the activity and lays out the fragment's list at 1080×1920, so
 * cards exist as child views. The first test checks paging, the margin labels and the two card
 * clicks. The second closes the market for both ids on the server and expects the buy button to
 * show a dialog instead of starting a screen.
 */
package com.valvidex.invest.modules.square;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.CouponPermissionManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class GainSquareActivityTest {

    /** Logs a user in, loads the quotes (trade times) and opens the square with its first page laid out. */
    private static RecyclerView openSquare(ApiServer server, boolean open) throws Exception {
        UserManager.getInstance().saveToken(server.addUser("13900000019", "pass1234"));
        AppTestSupport.routeFromThisApp();
        // Prices are requested up front because the cards depend on loaded quotes and trade times.
        PriceManager.getInstance().requestPrices();
        CouponPermissionManager permissions = CouponPermissionManager.getInstance();
        waitFor(() -> permissions.hasPermission("1") == open && permissions.hasPermission("100200018") == open);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GainSquareActivity.class);
        GainSquareActivity activity = Robolectric.buildActivity(GainSquareActivity.class, intent).setup().get();
        // The square's fragment view is itself the `RecyclerView`. The cast fails if the layout
        // wraps it.
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Without an explicit measure and layout, Robolectric creates no child views, and
        // `getChildAt` would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listsProfitsPageByPageAndTheCardOpensTheOrderSheetOrTheMaster() throws Exception {
        RecyclerView list = openSquare(ApiServer.forApp(), true);
        // The first page holds exactly 20 items.
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last item, which must trigger the next page, so
        // the count grows beyond 20.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() > 20);

        // After returning to the top, a fresh layout pass is needed so child 0 is again the first
        // card.
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 1920);
        View card = list.getChildAt(0);
        // The masters' orders are on SKUs 101 and 201: a lot's margin is 100 or 80 yuan, whatever the lots.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(((TextView) list.getChildAt(i).findViewById(R.id.prepay_num_tv)).getText().toString().matches("(100|80)元"));
        }
        assertTrue(((TextView) card.findViewById(R.id.profit_tv)).getText().toString().startsWith("+"));
        card.findViewById(R.id.to_buy_tv).performClick();
        // Drains the looper so the click's started activity is recorded before it is popped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CreateOrderDialog.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        card.findViewById(R.id.user_name_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MasterHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClosedMarketOnlyTellsSo() throws Exception {
        ApiServer server = ApiServer.forApp();
        server.setMarketOpen("1", false);
        server.setMarketOpen("100200018", false);
        RecyclerView list = openSquare(server, false);
        list.getChildAt(0).findViewById(R.id.to_buy_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the dialog appears: the assertion below requires that no activity was started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
