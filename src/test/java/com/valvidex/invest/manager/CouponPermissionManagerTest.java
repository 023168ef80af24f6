/*
 * Runs PriceManager against a stub API server and checks that coupon permission follows each
 * quote's market-open state, and that closing the market posts a MarketStatusEvent on EventBus.
 */
package com.valvidex.invest.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syw.base.app.AppContext;
import com.valvidex.invest.event.MarketStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CouponPermissionManagerTest {
    public final List<MarketStatusEvent> events = new ArrayList<>();

    /**
     * The test instance is the subscriber and collects every MarketStatusEvent posted while it is
     * registered.
     */
    @Subscribe
    public void onMarketStatus(MarketStatusEvent event) {
        events.add(event);
    }

    /**
     * Waits up to 250 times 20 ms, five seconds, for a quote of the code, idling the main looper
     * each round so posted work runs.
     */
    private static void awaitPrice(String code) throws InterruptedException {
        for (int i = 0; i < 250 && PriceManager.getInstance().getPriceInfo(code) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void marketOpenFollowsTheQuotesTradeTime() throws InterruptedException {
        AppContext.init(RuntimeEnvironment.getApplication());
        ApiServer server = ApiServer.forApp();
        // Registered before the first request, so no event from either round of prices is missed.
        EventBus.getDefault().register(this);
        PriceManager.getInstance().requestPrices();
        awaitPrice("1");
        assertTrue(CouponPermissionManager.getInstance().hasPermission("1"));
        // A code with no quote has no permission.
        assertFalse(CouponPermissionManager.getInstance().hasPermission("NO_QUOTE"));

        server.setMarketOpen("1", false);
        PriceManager.getInstance().requestPrices();
        // The same five-second polling, ending once any event has arrived.
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unregistered before the asserts, so a failure doesn't leave this instance subscribed to
        // the shared default bus.
        EventBus.getDefault().unregister(this);
        assertFalse(CouponPermissionManager.getInstance().hasPermission("1"));
        assertEquals("1", events.get(0).getContractCode());
        assertFalse(events.get(0).isMarketOpen());
    }
}
