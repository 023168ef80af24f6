/*
 * Exercises the quotation tab of MainActivity under Robolectric against an ApiServer. It covers
 * the contract strip and chart, price polling tied to the tab being shown, and the buy buttons,
 * which route to login, the order sheet or a closed-market dialog. It also covers the SKU and
 * ratio views, the quick-close form, the landscape chart and the separate QuotationActivity pager.
 * openQuotationTab stores its controller in main so that closeMain can destroy it after each test,
 * and strip waits for four contracts before a test touches them. hold and post open and close
 * positions straight on the server, so the app learns of them only through its own requests.
 */
package com.valvidex.invest.modules.main.quotation;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syw.base.common.json.GsonHelper;
import com.syw.chart.view.LineChartView;
import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.beans.CloseOrderInfo;
import com.valvidex.invest.event.HoldPositionChangeEvent;
import com.valvidex.invest.manager.HoldPositionManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.main.quotation.list.ContractListAdapter;
import com.valvidex.invest.modules.quotation.detail.HoldPositionAdapter;
import com.valvidex.invest.modules.quotation.detail.QuotationOrderFormDialog;
import com.valvidex.invest.modules.quotation.detail.land.QuotationDetailLandActivity;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;
import com.valvidex.invest.quotation.beans.IPriceInfo;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/** The quotation tab of the main screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewQuotationFragmentTest {
    /**
     * Phone of the user that hold adds.
     */
    private static final String PHONE = "13900000021";
    /**
     * JUnit makes a new instance for each test, so this stays null in tests that never call
     * openQuotationTab, and closeMain then skips.
     */
    private ActivityController<MainActivity> main;

    private MainActivity openQuotationTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("tab", MainActivity.TAB_QUOTATION);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // One idle after setup lets the tab fragment's first posted work run before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /** Closes the main screen, so that its price polling ends with its test. */
    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private static ContractListAdapter strip(MainActivity activity) {
        RecyclerView strip = activity.findViewById(R.id.recycler_view);
        // Waits for the adapter to exist and hold four contracts; every test here expects exactly
        // four.
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 4);
        return (ContractListAdapter) strip.getAdapter();
    }

    private static void tap(MainActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        // The 100 ms idle after scrolling lets the list bind that position, so the holder is not
        // null; the final idle runs the click's effects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float[] chart(android.app.Activity activity) {
        try {
            // The chart's prices array is private to LineChartView, so it is read by reflection
            // from the chart layout's first child; a reflection failure becomes an
            // IllegalStateException that fails the test.
            Field prices = LineChartView.class.getDeclaredField("prices");
            prices.setAccessible(true);
            // Callers check the array's length and first value, and compare it by identity to
            // detect a reload.
            return (float[]) prices.get(((ViewGroup) activity.findViewById(R.id.chart_layout)).getChildAt(0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void showTab(MainActivity activity, String tab) {
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user holding one position of each SKU given; returns the token. */
    private static String hold(ApiServer server, String... skuIds) throws Exception {
        String token = server.addUser(PHONE, "pass1234");
        // The user is given 10000 in funds before ordering, so the create calls can be paid for.
        server.addFunds(PHONE, new BigDecimal(10000));
        for (String skuId : skuIds) {
            // Makes one create per id, with quantity 1 and openDirector 1; repeating an id opens
            // several positions of that SKU.
            post(server, token, "trade/order/create", "skuId=" + skuId + "&openDirector=1&quantity=1");
        }
        return token;
    }

    private static void post(ApiServer server, String token, String path, String form) throws Exception {
        Request req = new Request.Builder().url(server.baseUrl() + "/" + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build();
        // execute runs synchronously, and the response is closed unread; OkHttp does not throw on
        // a non-2xx status.
        new OkHttpClient().newCall(req).execute().close();
    }

    private static Intent form(String contractCode) {
        return new Intent(RuntimeEnvironment.getApplication(), QuotationOrderFormDialog.class)
                .putExtra("key_contractCode", contractCode);
    }

    @Test
    public void contractStripListsContractsAndTapSelectsOne() throws Exception {
        ApiServer server = ApiServer.forApp();
        // Markets 1 and 3 are closed before the tab opens.
        server.setMarketOpen("1", false);
        server.setMarketOpen("3", false);
        MainActivity activity = openQuotationTab();
        ContractListAdapter strip = strip(activity);
        // The codes are joined in strip order: 100200018, 4, 1 and 3 give 100200018413, with the
        // two closed contracts last.
        String codes = "";
        for (int i = 0; i < 4; i++) {
            codes += strip.getItem(i).getContractCode();
        }
        assertEquals("100200018413", codes);
        // The first chart load is complete once the chart holds 60 prices.
        waitFor(() -> chart(activity).length == 60);
        tap(activity, R.id.recycler_view, 1);
        assertEquals(1, strip.getSelectedPosition());
        // Position 1 is contract 4, so the header shows PriceManager's latest price for contract
        // 4.
        assertEquals(PriceManager.getInstance().getPriceInfo("4").getLatestPriceDisplay(),
                ((TextView) activity.findViewById(R.id.quotation_header_view).findViewById(R.id.latest_price_tv)).getText().toString());
        waitFor(() -> chart(activity)[0] > 100);
        ViewGroup periods = activity.findViewById(R.id.period_layout);
        assertEquals(5, periods.getChildCount());
        // The current array is kept and compared by identity, so choosing the fifth period must
        // put a new array into the chart.
        float[] minutes = chart(activity);
        click(periods.getChildAt(4));
        waitFor(() -> chart(activity) != minutes);
    }

    @Test
    public void pricesPollOnlyWhileTheTabIsShown() throws Exception {
        ApiServer.forApp();
        MainActivity activity = openQuotationTab();
        strip(activity);
        // A later poll replaces the price object, so a change of reference proves that polling
        // runs while the tab is shown.
        IPriceInfo loaded = PriceManager.getInstance().getPriceInfo("1");
        waitFor(() -> PriceManager.getInstance().getPriceInfo("1") != loaded);
        showTab(activity, MainActivity.TAB_USER);
        // After the switch to the user tab, the loop runs about five seconds of real time. The
        // sample taken on pass 10, about one second in, leaves time for a poll already under way
        // to land, and nothing may replace that object afterwards.
        IPriceInfo hidden = null;
        for (int i = 0; i < 50; i++) {
            hidden = i == 10 ? PriceManager.getInstance().getPriceInfo("1") : hidden;
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(hidden, PriceManager.getInstance().getPriceInfo("1"));
    }

    @Test
    public void buyButtonsAskLoginThenOpenOrderSheetOrClosedMarketNotice() throws Exception {
        AppTestSupport.routeFromThisApp();
        ApiServer server = ApiServer.forApp();
        server.setMarketOpen("100200018", false);
        String token = server.addUser(PHONE, "pass1234");
        // The user exists on the server but the app starts logged out, so the first buy must open
        // login.
        UserManager.getInstance().logout();
        MainActivity activity = openQuotationTab();
        ContractListAdapter strip = strip(activity);
        click(activity.findViewById(R.id.buy_rise_btn));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Saving the token logs in without restarting the screen.
        UserManager.getInstance().saveToken(token);
        tap(activity, R.id.recycler_view, 1);
        click(activity.findViewById(R.id.buy_fall_btn));
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateOrderDialog.class.getName(), sheet.getComponent().getClassName());
        CreateOrderDefaultParams params = sheet.getParcelableExtra("key_default_params");
        assertEquals(strip.getItem(1).getContractCode(), params.getCommodityId());
        // Buy fall carries side 2 in the default params, and the commodity is the contract
        // selected at position 1.
        assertEquals(Integer.valueOf(2), params.getSide());
        // An empty list from the server leaves the shown contracts to order from.
        ((NewQuotationFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_QUOTATION))
                .onContractsLoaded(Collections.emptyList());
        click(activity.findViewById(R.id.buy_fall_btn));
        assertEquals(CreateOrderDialog.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity, R.id.recycler_view, 3);
        click(activity.findViewById(R.id.buy_rise_btn));
        // The closed-market notice is a dialog and not a started screen, so it is read through
        // ShadowDialog.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("该商品已经休市，暂不能操作", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void skuStripAndRatioBarsFollowTheSelection() throws Exception {
        ApiServer.forApp();
        MainActivity activity = openQuotationTab();
        strip(activity);
        // Waits until both the first contract's rise ratio and SKU 201 are known before changing
        // the selection.
        waitFor(() -> text(activity, R.id.rise_user_ratio).equals("买涨 100%")
                && SkuManager.getInstance().getSkuInfo("201") != null);
        tap(activity, R.id.recycler_view, 1);
        // The ratio is read right after the tap's idle, so the bar updates as part of the
        // selection.
        assertEquals("买涨 0%", text(activity, R.id.rise_user_ratio));
        tap(activity, R.id.order_type_rv, 0);
        assertEquals("白银实物100", text(activity, R.id.tv_sku_name));
        // webUrl searches the web fragment for its WebView, whose last loaded url must name SKU
        // 201.
        assertTrue(webUrl(activity.findViewById(R.id.web_fragment)).endsWith("/sku/info.html?skuId=201"));

        showTab(activity, MainActivity.TAB_USER);
        showTab(activity, MainActivity.TAB_QUOTATION);
        // Leaving and returning to the tab refills the ratio, hence the wait for non-empty text.
        // The value must still be that of the selected contract, not the first.
        waitFor(() -> !text(activity, R.id.rise_user_ratio).isEmpty());
        assertEquals("买涨 0%", text(activity, R.id.rise_user_ratio));
    }

    private static String webUrl(View view) {
        // A depth-first search for the first WebView with a loaded url; a WebView without one
        // returns null, and the search goes on to its siblings.
        if (view instanceof WebView) {
            return shadowOf((WebView) view).getLastLoadedUrl();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String url = webUrl(((ViewGroup) view).getChildAt(i));
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    @Test
    public void holdButtonOpensQuickCloseFormThatClosesOnServer() throws Exception {
        ApiServer server = ApiServer.forApp();
        // The token is saved before the tab opens, and the wait holds until the hold button shows
        // once the positions load.
        UserManager.getInstance().saveToken(hold(server, "101"));
        MainActivity activity = openQuotationTab();
        strip(activity);
        waitFor(() -> activity.findViewById(R.id.attach_btn).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.attach_btn));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The form is started for contract 1, where the single position sits.
        assertEquals("1", started.getStringExtra("key_contractCode"));
        // Robolectric only records the start, so the form is built from that same intent.
        QuotationOrderFormDialog form = Robolectric.buildActivity(QuotationOrderFormDialog.class, started).setup().get();
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Selecting the row and tapping quick close sends the close; HoldPositionManager's list
        // becoming empty shows that the server closed it.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        click(form.findViewById(R.id.rapid_unsubscribe_btn));
        waitFor(() -> HoldPositionManager.getInstance().getHoldPositions().isEmpty());
    }

    @Test
    public void quickCloseFormListsTheContractOfANewIntent() throws Exception {
        UserManager.getInstance().saveToken(hold(ApiServer.forApp(), "101", "201"));
        // Both positions must be known to HoldPositionManager before the form is built.
        waitFor(() -> HoldPositionManager.getInstance().getHoldPositions() != null
                && HoldPositionManager.getInstance().getHoldPositions().size() == 2);
        ActivityController<QuotationOrderFormDialog> dialog = Robolectric.buildActivity(QuotationOrderFormDialog.class, form("1")).setup();
        // newIntent delivers a second intent to the open form, and its first row must belong to
        // the new contract, so the form lists by its latest intent.
        dialog.newIntent(form("100200018"));
        RecyclerView rows = dialog.get().findViewById(R.id.recycler_view);
        assertEquals("100200018", ((HoldPositionAdapter) rows.getAdapter()).getItem(0).getCommodityId());
    }

    @Test
    public void quickCloseFormDropsAPositionClosedOffScreen() throws Exception {
        ApiServer server = ApiServer.forApp();
        // Eight positions of one SKU make the list longer than the form can show, so the last one
        // is off screen, as the assertNull below confirms.
        String token = hold(server, "101", "101", "101", "101", "101", "101", "101", "101");
        UserManager.getInstance().saveToken(token);
        waitFor(() -> HoldPositionManager.getInstance().getHoldPositions() != null
                && HoldPositionManager.getInstance().getHoldPositions().size() == 8);
        QuotationOrderFormDialog form = Robolectric.buildActivity(QuotationOrderFormDialog.class, form("1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        assertNull(rows.getLayoutManager().findViewByPosition(7));
        String id = ((HoldPositionAdapter) rows.getAdapter()).getItem(7).getHoldPositionId();
        // The eighth position is closed on the server directly, and the manager is then refreshed
        // until it holds seven.
        post(server, token, "trade/order/close", "holdPositionId=" + id);
        HoldPositionManager.getInstance().requestHoldPositions();
        waitFor(() -> HoldPositionManager.getInstance().getHoldPositions().size() == 7);
        // A close event carrying that trade id is posted on EventBus; the form must drop the row
        // even though its view was never bound.
        EventBus.getDefault().post(new HoldPositionChangeEvent(1,
                GsonHelper.getGson().fromJson("{\"tradeId\":\"" + id + "\"}", CloseOrderInfo.class)));
        waitFor(() -> rows.getAdapter().getItemCount() == 7);
    }

    @Test
    public void fullScreenChartOpensInLandscape() throws Exception {
        ApiServer.forApp();
        MainActivity activity = openQuotationTab();
        String code = strip(activity).getItem(0).getContractCode();
        // The full-screen button starts the landscape screen with the selected contract's code.
        click(activity.findViewById(R.id.fullscreen_btn));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(code, started.getStringExtra("commodityId"));
        QuotationDetailLandActivity land = Robolectric.buildActivity(QuotationDetailLandActivity.class, started).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, land.getRequestedOrientation());
        // The landscape screen offers 8 periods, against 5 in portrait.
        assertEquals(8, ((ViewGroup) land.findViewById(R.id.period_layout)).getChildCount());
        waitFor(() -> chart(land).length == 60);
    }

    @Test
    public void channelPageShowsHotAndChannelLists() {
        ApiServer.forApp();
        QuotationActivity activity = Robolectric.buildActivity(QuotationActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter().getCount() == 4);
        // At start the pager's first child is page 0, whose list must hold four contracts.
        waitFor(() -> ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 4);
        pager.setCurrentItem(1);
        // Page 1's fragment is found under FragmentPagerAdapter's default tag,
        // android:switcher:<pager id>:<position>, in the child fragment manager of the quotation
        // fragment.
        waitFor(() -> ((RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.quotation_fragment)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView()
                .findViewById(R.id.recycler_view))
                .getAdapter().getItemCount() == 2);
    }
}
