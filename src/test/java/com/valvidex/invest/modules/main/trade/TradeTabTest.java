/*
 * Drives MainActivity's transaction tab under Robolectric against an ApiServer, checking the
 * account card, the holding, resting and history pages, and what their buttons change on the
 * server. Each logged-in test calls openLoggedIn first. That call fills the server through the
 * same HTTP endpoints the app uses, then saves the token and waits for SKU and experience data
 * before it builds the activity. It also stores server and token in fields, so post works only
 * after it has run. Results are read back from the server with post or serverHas, and the UI is
 * polled with waitFor, because the app loads and refreshes off the main thread.
 */
package com.valvidex.invest.modules.main.trade;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valvidex.invest.R;
import com.syw.base.common.json.GsonHelper;
import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.manager.AppConfigManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;
import com.valvidex.invest.utils.AmountFormat;

import java.math.BigDecimal;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/** The transaction tab of the main screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {
    /**
     * The phone number that openLoggedIn registers; addFunds is keyed by the same value.
     */
    private static final String PHONE = "13900000001";
    /**
     * Set by openLoggedIn; post builds every URL from it.
     */
    private ApiServer server;
    /**
     * Token from addUser: post sends it as the Authorization header and the app receives the same
     * one through saveToken, so both act as one user.
     */
    private String token;

    /**
     * No login and no waiting happen here: callers set up UserManager state first, and the tests
     * wait on views themselves.
     */
    private MainActivity openTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("tab", MainActivity.TAB_TRANSACTION);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Logs a new user in with funds, one holding, one resting order, one closed order and one cancelled resting order. */
    private MainActivity openLoggedIn() throws Exception {
        // Funds are added before any order call. In the end the server holds one open holding of
        // SKU 101, one closed order of SKU 201 (2 lots) and one resting order of SKU 101, because
        // the second resting order is cancelled straight away.
        server = ApiServer.forApp();
        token = server.addUser(PHONE, "pass1234");
        server.addFunds(PHONE, new BigDecimal(10000));
        post("trade/order/create", "skuId=101&openDirector=1&quantity=1");
        String closed = post("trade/order/create", "skuId=201&openDirector=2&quantity=2");
        // The greedy regex keeps the last "tradeId":"digits" in the body; a body of
        // {"tradeId":"7"} yields "7". If nothing matches, replaceAll returns the whole body and
        // that text is sent as the id.
        post("trade/order/close", "holdPositionId=" + closed.replaceAll(".*\"tradeId\":\"(\\d+)\".*", "$1"));
        post("trade/hung/create", "skuId=101&openDirector=1&quantity=1&hungPrice=500");
        String hung = post("trade/hung/create", "skuId=201&openDirector=1&quantity=1&hungPrice=5");
        post("trade/hung/cancel", "id=" + hung.replaceAll(".*\"id\":\"(\\d+)\".*", "$1"));
        // The token is saved only after the server data is in place, so the app's first loads
        // already see every order.
        UserManager.getInstance().saveToken(token);
        AppConfigManager.getInstance().requestConfig();
        // The tab is opened only once SKU 101 and the experience info are loaded, so its first
        // render does not run on empty managers.
        waitFor(() -> SkuManager.getInstance().getSkuInfo("101") != null
                && UserManager.getInstance().getUserExperienceInfo() != null);
        return openTab();
    }

    /**
     * Synchronous form POST on a new OkHttpClient with the stored token. It returns the raw body
     * text; reading body().string() consumes the response.
     */
    private String post(String path, String form) throws Exception {
        Request req = new Request.Builder().url(server.baseUrl() + "/" + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    /**
     * The greedy regex takes the last numeric value of the key. For example
     * {"availableAmount":9920.5} gives 9920.5. A quoted or missing value leaves the whole JSON in
     * place, and new BigDecimal then throws NumberFormatException.
     */
    private static BigDecimal number(String json, String key) {
        return new BigDecimal(json.replaceAll(".*\"" + key + "\":([-0-9.]+).*", "$1"));
    }

    /**
     * Rethrows as unchecked so it can sit inside a waitFor lambda. It is a plain substring test on
     * the raw JSON, so the server's key order and spacing must match the expected part exactly.
     */
    private boolean serverHas(String path, String part) {
        try {
            return post(path, "").contains(part);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Treats the ViewPager child at the page index as that page's RecyclerView, and waits until it
     * has at least one row, so an empty page keeps waitFor waiting.
     */
    private static RecyclerView list(MainActivity activity, int page) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> ((RecyclerView) pager.getChildAt(page)).getChildCount() > 0);
        return (RecyclerView) pager.getChildAt(page);
    }

    private static View row(MainActivity activity, int page) throws InterruptedException {
        RecyclerView list = list(activity, page);
        // The last laid-out child is the bottom visible row; with the data from openLoggedIn, each
        // page tested has one item row.
        return list.getChildAt(list.getChildCount() - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idling first lets the dialog opened by the previous click be shown. The cast needs the
     * latest dialog to be an androidx AlertDialog.
     */
    private void confirm() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void loggedOutShowsLoginAndOtherPagesAskToLogIn() throws Exception {
        ApiServer.forApp();
        UserManager.getInstance().logout();
        MainActivity activity = openTab();
        // The pager is switched only after the not-logged-in layout appears, so the swipe happens
        // in the logged-out state.
        waitFor(() -> activity.findViewById(R.id.not_login_layout).getVisibility() == View.VISIBLE);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(TradeFragment.TAB_RESTING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Leaving the holding page while logged out starts LoginActivity, and the pager returns to
        // the holding page.
        assertEquals(TradeFragment.TAB_HOLD, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void accountCardFollowsPriceAndEyeHidesAmounts() throws Exception {
        MainActivity activity = openLoggedIn();
        View holding = row(activity, TradeFragment.TAB_HOLD);
        // Available is the free balance; total the funds before the holdings' P/L, plus that P/L.
        String account = post("user/account/info", "");
        // Snapshot of the balance taken before the price update below.
        BigDecimal free = number(account, "availableAmount");
        // Funds without the P/L: totalAmount 10010 with floatingGainAndLoss 10 gives 10000, so
        // that adding the test's own P/L of 10 gives the total expected later.
        BigDecimal amount = number(account, "totalAmount").subtract(number(account, "floatingGainAndLoss"));
        waitFor(() -> text(activity, R.id.available_funds_tv).equals(AmountFormat.toFixedString(free))
                && text(activity, R.id.coupon_tv).equals("100") && text(activity, R.id.integral_tv).equals("0"));
        // The gold holding (1 lot of 1 g, bought) gains 10 yuan when the price rises 10 above its open price.
        String open = post("trade/holdPosition/list", "").replaceAll(".*\"holdPositionPrice\":([0-9.]+).*", "$1");
        // Pushes one price for contractCode '1' at the open price plus 10; an open price of 450
        // becomes 460.
        PriceManager.getInstance().updatePrices(Collections.singletonList(GsonHelper.getGson().fromJson(
                "{contractCode:'1',latestPrice:" + new BigDecimal(open).add(BigDecimal.TEN) + "}", CommodityPriceInfo.class)));
        assertEquals("+10元", text(holding, R.id.float_profit_tv));
        assertEquals("10.00", text(activity, R.id.holding_funds_tv));
        // The total is the P/L-free amount plus the 10 just gained, formatted like the card.
        assertEquals(AmountFormat.toFixedString(amount.add(BigDecimal.TEN)), text(activity, R.id.total_funds_tv));
        // The page polls the stand-in's prices, which take the made-up one's place.
        waitFor(() -> !text(holding, R.id.float_profit_tv).equals("+10元") && !text(activity, R.id.holding_funds_tv).equals("10.00"));
        activity.findViewById(R.id.assets_show_hide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView total = activity.findViewById(R.id.total_funds_tv);
        // The transformed text is read, not getText, because the eye toggle changes only what is
        // drawn; every character must become an asterisk.
        assertTrue(total.getTransformationMethod().getTransformation(total.getText(), total).toString().matches("\\*+"));
    }

    @Test
    public void holdingStopsChangeOnServerContinueOpensSheetAndCloses() throws Exception {
        MainActivity activity = openLoggedIn();
        row(activity, TradeFragment.TAB_HOLD).findViewById(R.id.modify_order_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tp_price_et)).setText("700");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sl_price_et)).setText("400");
        // The stop prices are typed into the latest dialog before confirm clicks its positive
        // button.
        confirm();
        // The substring needs tpPrice and slPrice next to each other, in this order, in the
        // server's JSON.
        waitFor(() -> serverHas("trade/holdPosition/list", "\"tpPrice\":700,\"slPrice\":400"));

        row(activity, TradeFragment.TAB_HOLD).findViewById(R.id.continue_ordering_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateOrderDialog.class.getName(), sheet.getComponent().getClassName());
        // The sheet gets its defaults as a parcelable extra, and the holding's commodity id comes
        // through as "1".
        assertEquals("1", ((CreateOrderDefaultParams) sheet.getParcelableExtra("key_default_params")).getCommodityId());

        row(activity, TradeFragment.TAB_HOLD).findViewById(R.id.close_position_btn).performClick();
        confirm();
        // One holding was opened, so an empty data array means the close went through.
        waitFor(() -> serverHas("trade/holdPosition/list", "\"data\":[]"));
        // The card shows the balance the close left.
        String free = AmountFormat.toFixedString(number(post("user/account/info", ""), "availableAmount"));
        waitFor(() -> text(activity, R.id.available_funds_tv).equals(free));
    }

    /**
     * Searches the whole activity window, while the View overload above searches one row.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void restingOrderCancelsAndRecordPagesListClosedOrders() throws Exception {
        MainActivity activity = openLoggedIn();
        assertEquals("白银", text(row(activity, 3), R.id.name_tv));
        View resting = row(activity, TradeFragment.TAB_RESTING);
        // The row's live price text must appear before its other fields are read.
        waitFor(() -> text(resting, R.id.latest_price_tv).startsWith("当前价 "));
        assertEquals("100元", text(resting, R.id.price_num_tv));
        resting.findViewById(R.id.cancel_btn).performClick();
        confirm();
        // openLoggedIn already cancelled the other resting order, so after this cancel none are
        // left.
        waitFor(() -> serverHas("trade/hung/list", "\"data\":[]"));
        // Closed orders come under a title row of their month.
        assertEquals(DateFormat.format("yyyy/MM", System.currentTimeMillis()).toString(),
                text(list(activity, TradeFragment.TAB_HISTORY).getChildAt(0), R.id.time_tv));
        View record = row(activity, TradeFragment.TAB_HISTORY);
        assertEquals("白银", text(record, R.id.name_tv));
        // Margin and lots: 80 yuan a lot, 2 lots.
        assertEquals("80元", text(record, R.id.price_tv));
        record.findViewById(R.id.integral_btn_tv).performClick();
        // The record list has a giftPoint field only after the integral button's request.
        waitFor(() -> serverHas("trade/record/list", "\"giftPoint\":"));
    }
}
