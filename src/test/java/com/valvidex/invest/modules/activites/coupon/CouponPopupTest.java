/*
 * Checks the three coupon popups: what they show, where their buttons go, and how one handles a
 * late price update. Each test starts a popup through its static start method, takes the started
 * intent, and builds the popup from it with tap or an ActivityController. A logged-in stub user is
 * set up before every test. started consumes intents one by one, so the popup intent is taken
 * before any intent a button starts.
 */
package com.valvidex.invest.modules.activites.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syw.base.common.json.GsonHelper;
import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.beans.PopTypeInfo;
import com.valvidex.invest.manager.CouponPermissionManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.QuotationApi;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CouponPopupTest {

    @Before
    public void setUp() throws Exception {
        // The saved token marks the app as logged in, which decides which coupon URL the loss
        // popup opens.
        UserManager.getInstance().saveToken(ApiServer.forApp().addUser("13800000016", "pass1234"));
        AppTestSupport.routeFromThisApp();
    }

    private static Intent started() {
        // Each call removes the intent it returns, so calls must follow the order of starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds a fresh popup from the intent, clicks button, and returns the finished popup so its
     * views can still be read.
     */
    private static <T extends Activity> T tap(Class<T> popup, Intent intent, int button) {
        T activity = Robolectric.buildActivity(popup, intent).setup().get();
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper runs
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void theProfitCouponPopupShowsItsAmountAndLeadsToHoldingsOrRecharge() {
        // Builds the popup data from JSON, as a server response would supply it.
        PopTypeInfo info = GsonHelper.getGson().fromJson("{\"closeGainAndLoss\":12.50,"
                + "\"balanceDesc\":\"余额下单最高可盈利400%\",\"newCouponDesc\":\"新手券最高可盈利10%\"}", PopTypeInfo.class);
        NewCouponGainDialog.start(RuntimeEnvironment.getApplication(), info, "newCouponGain");
        Intent popup = started();

        NewCouponGainDialog dialog = tap(NewCouponGainDialog.class, popup, R.id.go_hold_tv);
        // 12.50 shows as +12.5 with a plus sign, so the trailing zero is dropped.
        assertEquals("+12.5元", ((TextView) dialog.findViewById(R.id.profit_tv)).getText().toString());
        assertEquals("余额下单最高可盈利400%", ((TextView) dialog.findViewById(R.id.balance_order_desc)).getText().toString());
        assertEquals("新手券最高可盈利10%", ((TextView) dialog.findViewById(R.id.coupon_order_desc)).getText().toString());
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Going to holdings opens the main screen on its transaction tab.
        assertEquals("tab_transaction", main.getStringExtra("tab"));

        // The same popup intent builds a second instance to test the other button.
        tap(NewCouponGainDialog.class, popup, R.id.now_recharge_tv);
        assertEquals(RechargeActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theLossCouponPopupShowsTheCouponAndOpensTheCouponOrOrderPage() {
        PopTypeInfo info = GsonHelper.getGson().fromJson("{\"commodityId\":\"1\",\"commodityName\":\"黄金\","
                + "\"openDirector\":1,\"prepay\":50.00,\"maxGiftCount\":3,\"currentGiftCount\":1}", PopTypeInfo.class);
        NewCouponLossDialog.start(RuntimeEnvironment.getApplication(), info, "newCouponLoss");
        Intent popup = started();

        NewCouponLossDialog dialog = tap(NewCouponLossDialog.class, popup, R.id.look_btn);
        // The prepay of 50.00 is shown without decimals.
        assertEquals("50", ((TextView) dialog.findViewById(R.id.price_tv)).getText().toString());
        assertEquals("黄金新手券", ((TextView) dialog.findViewById(R.id.name_tv)).getText().toString());
        // The line is built from maxGiftCount 3 and currentGiftCount 1.
        assertEquals("新手券不盈利最高3连送,已赠送1张", ((TextView) dialog.findViewById(R.id.tag_two_tv)).getText().toString());
        Intent page = started();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // With the user logged in, the coupon page uses the logged-in coupon URL.
        assertEquals(ApiConfig.ApiUrls.COUPON_URL_LOGGED_IN, page.getStringExtra("url"));

        tap(NewCouponLossDialog.class, popup, R.id.new_double_btn);
        Intent order = started();
        assertEquals(MainActivity.class.getName(), order.getComponent().getClassName());
        // The contract code passed on is the popup's commodityId.
        assertEquals("1", order.getStringExtra("contractCode"));
        assertTrue(order.getBooleanExtra("openOrderPage", false));
    }

    @Test
    public void theNewUserCouponPopupOpenedAgainWithoutACouponLeavesLatePricesAlone() {
        // Current prices from the stub quotation API are fed to CouponPermissionManager before the
        // popup opens.
        List<CommodityPriceInfo> prices = ApiConfig.create(QuotationApi.class).getCommodityPrices().blockingFirst().getData();
        CouponPermissionManager.getInstance().update(prices);
        NewUserCouponDialog.showCouponDialog(RuntimeEnvironment.getApplication(), GsonHelper.getGson().fromJson(
                "{\"commodityId\":\"1\",\"prepay\":100,\"weight\":1,\"profitLimit\":1,\"lossLimit\":1}", CouponInfo.class));
        ActivityController<NewUserCouponDialog> popup = Robolectric.buildActivity(NewUserCouponDialog.class, started()).setup();
        // A new intent with no coupon data reaches the already open popup.
        popup.newIntent(new Intent(RuntimeEnvironment.getApplication(), NewUserCouponDialog.class));
        popup.get().onContractPricesUpdated(prices);
        // The later price update must not reveal the close button once the popup holds no coupon.
        assertEquals(View.GONE, popup.get().findViewById(R.id.close_btn).getVisibility());
    }
}
