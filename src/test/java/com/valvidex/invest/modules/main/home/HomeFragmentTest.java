/*
 * Drives the home list of MainActivity under Robolectric against an ApiServer. It checks that each
 * section row appears, that taps start the right screen with the right extra, and that a pull
 * reloads from the server. Every test first calls open, which fills the shared fields that the
 * helpers read. open adds a user, sets the service switch and waits for SwitchManager to report
 * it, then sets or clears the login, builds MainActivity and waits for a chosen row type. row
 * finds rows by scrolling one position at a time, child reads rows nested inside a row, and
 * started drains the queue of started intents to find the screen a tap opened.
 */
package com.valvidex.invest.modules.main.home;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterViewFlipper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syw.base.utils.storage.SpUtils;
import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.main.home.adapter.HomeProductAdapter;
import com.valvidex.invest.modules.main.home.adapter.viewholder.BannerViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.ComprehensiveHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.ContractPriceListViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.FollowOrderListViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.GainSquareListViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.HomeMenuViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.HomeTitleViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.LatestQuotationViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.MoreDataViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.NotLoginViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.NoticeViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.ProfitNoticeViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.SearchViewHolder;
import com.valvidex.invest.modules.main.product.SearchMallActivity;
import com.valvidex.invest.modules.quotation.detail.QuotationDetailActivity;
import com.valvidex.invest.modules.square.GainSquareActivity;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

/** The home tab of the main screen, logged in (a new user with a welcome message) unless a test says not. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Set by open; tests use it afterwards to change switches and market state, or to post to it
     * directly.
     */
    private ApiServer server;
    /**
     * Token of the user open adds; it is saved only when login is true, and is sent as the
     * Authorization header of direct requests.
     */
    private String token;
    /**
     * Kept so a test can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The home fragment's list; row, child and notices read through it, so open must run before
     * any of them.
     */
    private RecyclerView list;

    /** Opens the main screen on its home tab with the service switch as given and waits for a row. */
    private void open(boolean login, boolean service, Class<?> waitRow) throws ReflectiveOperationException {
        AppTestSupport.routeFromThisApp();
        server = ApiServer.forApp();
        // The user is added whether or not the test logs in, so a token exists in the logged-out
        // tests too.
        token = server.addUser("13912345678", "abc12345");
        server.setSwitch("service_show", service);
        // The switches are requested again and the wait holds until SwitchManager reports the
        // value just set, so the list is built with that module state and not one left over from
        // earlier.
        SwitchManager.getInstance().requestSwitches();
        waitFor(() -> SwitchManager.getInstance().hasServiceModule() == service);
        // logout is called only when a login is present, so a test that starts logged out makes no
        // logout call.
        if (login) {
            UserManager.getInstance().saveToken(token);
        } else if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().logout();
        }
        // setup() takes the activity through create, start and resume, so the home tab fragment
        // and its view exist afterwards.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME).getView()
                .findViewById(R.id.recycler_view);
        // Rows arrive asynchronously from the server, so open returns only once a row of the
        // awaited type can be found.
        waitFor(() -> row(waitRow) != null);
    }

    /** The row of the given holder type, scrolled into view, or null. */
    private <T> T row(Class<T> type) {
        // getItemCount is read again on each pass, so rows added during the scan are also seen;
        // the first holder of the type in adapter order is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Scrolling only requests a layout; advancing the main looper by 20 ms lets
            // RecyclerView bind that position, so findViewHolderForAdapterPosition returns it and
            // not null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        // Null means no row of that type exists now; tests use this both to wait for a row and to
        // assert that a section is gone.
        return null;
    }

    /** A child of the row's view (or of its view of the given id) once the rows inside are laid out. */
    private static View child(Object holder, int id, int index) {
        // The 50 ms idle lets nested lists and flippers inside the row lay out their children
        // before one is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View view = ((RecyclerView.ViewHolder) holder).itemView;
        // An id of 0 makes the row's own view the container, otherwise the view of that id inside
        // it; getChildAt gives null for an index past the last child.
        return ((ViewGroup) (id == 0 ? view : view.findViewById(id))).getChildAt(index);
    }

    /** A screen of the given kind that the app started, with the extra of the given key. */
    private static String started(Class<?> screen, String key) {
        // Click handlers post their work to the main looper, so it is idled before the started
        // intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call removes one intent from the queue, so intents before
        // the match are dropped and a later call sees only those that follow it.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                // A null key is passed when only the kind of screen matters.
                return key == null ? null : intent.getStringExtra(key);
            }
        }
        // Reaching the end of the queue without a match fails the test.
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * autoRefresh starts the refresh layout's refresh from code; callers then wait for the list to
     * change rather than for this call.
     */
    private void pull() {
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
    }

    /**
     * Returns 0 when the notice row is absent, so the count can be waited on both before and after
     * notices appear.
     */
    private int notices() {
        NoticeViewHolder holder = row(NoticeViewHolder.class);
        return holder == null ? 0 : ((AdapterViewFlipper) holder.itemView.findViewById(R.id.sys_notice_view)).getCount();
    }

    @Test
    public void listLoadsEverySectionAndAPullRefreshesIt() throws Exception {
        // open waits for the follow-order row; the loop then requires every other section to be
        // present as well.
        open(true, true, FollowOrderListViewHolder.class);
        for (Class<?> section : new Class<?>[] {NoticeViewHolder.class, HomeTitleViewHolder.class, BannerViewHolder.class,
                HomeMenuViewHolder.class, ContractPriceListViewHolder.class, LatestQuotationViewHolder.class,
                ComprehensiveHolder.class}) {
            assertNotNull(section.getSimpleName(), row(section));
        }
        // The new user starts with exactly one notice in the flipper.
        assertEquals(1, notices());
        // The latest quotations cover their row: a tap on the line shown opens the quotation tab.
        View quotes = row(LatestQuotationViewHolder.class).itemView;
        // The marquee's first child is the first quotation line, and its text must begin with the
        // expected label.
        assertTrue(((TextView) ((ViewGroup) quotes.findViewById(R.id.marquee_view)).getChildAt(0)).getText().toString()
                .startsWith("黄金 最新价"));
        // A down event and then an up event are dispatched to the row itself at its centre, so the
        // tap goes through the view's touch handling rather than performClick.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            quotes.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, quotes.getWidth() / 2f, quotes.getHeight() / 2f, 0));
        }
        // The quotation tab is opened by starting MainActivity again with a tab extra.
        assertEquals(MainActivity.TAB_QUOTATION, started(MainActivity.class, "tab"));

        // A feedback gets the user a second message: the pull brings it to the notice bar.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/app/general/feedback").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", token);
        try (OutputStream out = http.getOutputStream()) {
            out.write("content=hi".getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode completes the request, and 200 confirms that the server accepted it
        // before the pull.
        assertEquals(200, http.getResponseCode());
        pull();
        // The wait ends once the flipper holds both the first notice and the new one.
        waitFor(() -> notices() == 2);
    }

    @Test
    public void bannerMenuAndNoticeOpenTheirTargetAndAClosedNoticeStaysHiddenForTheDay() throws Exception {
        open(true, true, NoticeViewHolder.class);
        ((ViewGroup) child(row(BannerViewHolder.class), R.id.banner, 0)).getChildAt(0).performClick();
        assertTrue(started(BrowserActivity.class, "url").endsWith("/h5/goods/detail.html?commodityId=1"));
        // An id of 0 takes the menu row's own first child, which is the first menu entry.
        child(row(HomeMenuViewHolder.class), 0, 0).performClick();
        assertTrue(started(BrowserActivity.class, "url").endsWith("/h5/guide/earn.html"));
        // The flipper wraps each notice row in a frame of its own.
        View notice = ((ViewGroup) child(row(NoticeViewHolder.class), R.id.sys_notice_view, 0)).getChildAt(0);
        notice.performClick();
        assertTrue(started(BrowserActivity.class, "url").endsWith("/h5/message/detail.html"));

        // The close icon sits inside the same notice frame; after closing and a pull, the notice
        // row must be absent altogether.
        notice.findViewById(R.id.close_iv).performClick();
        pull();
        // The follow-order row marks the reloaded list, so the notice row's absence is checked
        // only after the reload has landed.
        waitFor(() -> row(FollowOrderListViewHolder.class) != null);
        assertNull(row(NoticeViewHolder.class));
        // On another day the closed notice is back.
        SpUtils.putString("home_notice_closed_date", "20000101");
        pull();
        waitFor(() -> notices() == 1);

        // Once the screen is gone its list no longer wakes at midnight to clear today's closed notices.
        controller.pause().stop().destroy();
        // A closed key is written after destroy and the looper is advanced a full day. If the list
        // still woke at midnight, the key would be cleared and the assert on "1" would fail.
        SpUtils.putString("home_notice_closed_keys", "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertEquals("1", SpUtils.getString("home_notice_closed_keys", null));
    }

    @Test
    public void titleGreetsTheUserByNameAndOpensLoginWhenLoggedOut() throws Exception {
        open(true, true, HomeTitleViewHolder.class);
        TextView greeting = row(HomeTitleViewHolder.class).itemView.findViewById(R.id.login_tv);
        // The greeting ends with a fixed word followed by the last four digits of the added user's
        // phone, 5678.
        assertTrue(greeting.getText().toString().endsWith("好,用户5678"));

        // Logging out while the screen is up must update the list without a pull; the wait is for
        // the not-logged-in row to appear.
        UserManager.getInstance().logout();
        waitFor(() -> row(NotLoginViewHolder.class) != null);
        // The title then shows the not-login tips string, and a tap on that same view must open
        // the login screen.
        assertEquals(activity.getString(R.string.not_login_tips), text(row(HomeTitleViewHolder.class).itemView, R.id.login_tv));
        row(HomeTitleViewHolder.class).itemView.findViewById(R.id.login_tv).performClick();
        started(LoginActivity.class, null);
    }

    @Test
    public void searchRowOpensTheMallSearchWithTheTypedText() throws Exception {
        // The search row must be present and usable even when logged out with the service switch
        // off.
        open(false, false, SearchViewHolder.class);
        EditText search = row(SearchViewHolder.class).itemView.findViewById(R.id.edt_search);
        search.setText("黄金");
        // onEditorAction with the search action runs the field's editor-action listener, as the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("黄金", started(SearchMallActivity.class, "name"));
    }

    @Test
    public void moduleStripSwitchesBetweenFollowOrdersAndGainSquareAndMoreOpensTheRightPlace() throws Exception {
        open(true, true, FollowOrderListViewHolder.class);
        // A follow order's points read with one 点, as "+119点".
        TextView points = row(FollowOrderListViewHolder.class).itemView.findViewById(R.id.change_amount_tv);
        // The regex admits an optional sign and digits with exactly one trailing 点, so a doubled
        // suffix fails the wait; the text fills in after binding, hence the wait.
        waitFor(() -> points.getText().toString().matches("[+-]?\\d+点"));
        // The module strip's second entry switches the list to the gain square, and the
        // follow-order row must then be gone.
        child(row(ComprehensiveHolder.class), R.id.recyclerView, 1).performClick();
        waitFor(() -> row(GainSquareListViewHolder.class) != null);
        assertNull(row(FollowOrderListViewHolder.class));
        // A card's yield is its profit over its prepay times its lots, to two decimals of a percent.
        View card = child(row(GainSquareListViewHolder.class), 0, 0);
        // The suffixes are stripped before parsing. For example, a prepay of 100元 and 2份 give a
        // stake of 200. A profit of +9元 becomes 9, and movePointRight gives 900. Dividing by 200
        // to two places gives 4.50, and stripTrailingZeros makes the expected text 收益率 4.5%. A
        // minus sign is kept, so a loss stays negative.
        BigDecimal stake = new BigDecimal(text(card, R.id.prepay_num_tv).replace("元", ""))
                .multiply(new BigDecimal(text(card, R.id.order_num_tv).replace("份", "")));
        assertEquals("收益率 " + new BigDecimal(text(card, R.id.profit_tv).replaceAll("[+元]", "")).movePointRight(2)
                .divide(stake, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%", text(card, R.id.yield_tv));
        // While the gain square is shown, More opens GainSquareActivity.
        row(MoreDataViewHolder.class).itemView.performClick();
        started(GainSquareActivity.class, null);

        // Going back to the strip's first entry brings follow orders back, and More then switches
        // MainActivity to the follow-order tab instead.
        child(row(ComprehensiveHolder.class), R.id.recyclerView, 0).performClick();
        waitFor(() -> row(FollowOrderListViewHolder.class) != null);
        row(MoreDataViewHolder.class).itemView.performClick();
        assertEquals(MainActivity.TAB_FOLLOW_ORDER, started(MainActivity.class, "tab"));
    }

    @Test
    public void profitNoticeWhileEveryMarketIsClosedAndThePriceTileOpenTheContractsQuotation() throws Exception {
        open(true, true, ContractPriceListViewHolder.class);
        // Closes the market for each of the four contract ids used here, so the next pull brings
        // the profit notice row.
        for (String id : new String[] {"1", "100200018", "3", "4"}) {
            server.setMarketOpen(id, false);
        }
        pull();
        waitFor(() -> row(ProfitNoticeViewHolder.class) != null);
        row(ProfitNoticeViewHolder.class).itemView.findViewById(R.id.btn_tv).performClick();
        // The detail opens on the notice's contract with its price, chart and SKUs.
        String id = started(QuotationDetailActivity.class, "commodityId");
        QuotationDetailActivity detail = Robolectric.buildActivity(QuotationDetailActivity.class,
                new Intent(activity, QuotationDetailActivity.class).putExtra("commodityId", id)).setup().get();
        // The header price must match what PriceManager holds for that id once the price has
        // loaded.
        waitFor(() -> ((TextView) detail.findViewById(R.id.quotation_header_view).findViewById(R.id.latest_price_tv)).getText()
                .toString().equals(PriceManager.getInstance().getPriceInfo(id).getLatestPriceDisplay()));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.chart_layout)).getChildCount());
        assertTrue(((RecyclerView) detail.findViewById(R.id.order_type_rv)).getAdapter().getItemCount() > 0);
        // The tile shows the change rate, a percent, as it is: -4.64 as -4.64%.
        HomeProductAdapter tiles = (HomeProductAdapter) ((RecyclerView) row(ContractPriceListViewHolder.class).itemView).getAdapter();
        // The item and its text are both read on each pass, since the bound text can lag behind
        // the adapter. For example, -4.64 gets no plus and gives -4.64%, 1.50 gives +1.5%, and
        // zero gives +0%.
        waitFor(() -> {
            BigDecimal rate = tiles.getItem(0).getChangeRate();
            return ((TextView) child(row(ContractPriceListViewHolder.class), 0, 0).findViewById(R.id.rate_tv)).getText().toString()
                    .equals((rate.signum() >= 0 ? "+" : "") + rate.stripTrailingZeros().toPlainString() + "%");
        });
        // A tile tap starts MainActivity again with the tile's contract code; the first tile is
        // contract 1.
        child(row(ContractPriceListViewHolder.class), 0, 0).performClick();
        assertEquals("1", started(MainActivity.class, "contractCode"));

        // Without goods no contract matches a notice: the row shows none, and a tap on its button is ignored.
        server.setSwitch("goods_show", false);
        SwitchManager.getInstance().requestSwitches();
        waitFor(() -> !SwitchManager.getInstance().hasGoods());
        pull();
        waitFor(() -> row(ContractPriceListViewHolder.class) == null);
        // The button is tapped with no matching contract, and the idle runs whatever work the
        // click posted before the test ends.
        row(ProfitNoticeViewHolder.class).itemView.findViewById(R.id.btn_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
