/*
 * Drives the order sheet end to end against the API server. Each test registers and funds one
 * user, waits until config, contract, SKUs, account and user have loaded, then opens the sheet
 * through its own start method. Helpers pick list rows, press submit and read label text.
 * serverList reads the server's side of account, coupons or resting orders over HTTP with the
 * user's token. The tests check fee and total, balance, coupon and points payment, a refused low
 * balance, a resting order, the exit when the user is missing, and the VIP explanation dialog.
 */
package com.valvidex.invest.modules.trade.order.create;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syw.base.common.click.ClickChecker;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.AppConfigManager;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.HoldPositionManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.dialog.OrderSuccessDialog;
import com.valvidex.invest.modules.trade.dialog.VipSkuExplainDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CreateOrderDialogTest {
    /**
     * Every test registers this number; funds and points on the server are then added by it.
     */
    private static final String PHONE = "13912345678";

    /**
     * open sets both fields for the test in progress, and serverList reads them, so serverList
     * works only after open.
     */
    private ApiServer server;
    private String token;

    /** Logs a new user (who holds a coupon for gold SKU 101) in with funds and opens the gold sheet as its callers do. */
    private CreateOrderDialog open(String funds, CreateOrderDefaultParams.Option option) {
        return open(funds, option, null);
    }

    /**
     * The token is saved after the config request so that the user loads run signed in. The sheet
     * starts only after contract "1", its SKU list, the account info and the user are all present,
     * because it reads them during setup. The intent is captured from a bare activity and replayed
     * into a built sheet, so the sheet gets exactly the extras that start packs. A null skuId
     * leaves the choice of SKU to the sheet.
     */
    private CreateOrderDialog open(String funds, CreateOrderDefaultParams.Option option, String skuId) {
        server = ApiServer.forApp();
        token = server.addUser(PHONE, "secret1");
        server.addFunds(PHONE, new BigDecimal(funds));
        AppConfigManager.getInstance().requestConfig();
        UserManager.getInstance().saveToken(token);
        waitFor(() -> ContractManager.getInstance().getContract("1") != null
                && !SkuManager.getInstance().getSkuList("1", null, null).isEmpty()
                && UserManager.getInstance().getAccountInfo() != null && UserManager.getInstance().getUser() != null);
        Activity from = Robolectric.buildActivity(Activity.class).get();
        CreateOrderDialog.start(from, CreateOrderDefaultParams.builder()
                .option(option).commodityId("1").skuId(skuId).side(1).build());
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(CreateOrderDialog.class, intent).setup().get();
    }

    /**
     * Shared path for the balance tests: wait for the coupon to settle, pick the second order type
     * (SKU 102), switch to balance, submit. Balance is chosen after the coupon wait so that the
     * coupon's self-selection cannot override it.
     */
    private CreateOrderDialog openSheet(String funds) throws Exception {
        CreateOrderDialog sheet = open(funds, CreateOrderDefaultParams.Option.NORMAL);
        waitForCoupons(sheet);
        tap(sheet, R.id.order_type_rv, 1);
        sheet.findViewById(R.id.balance_rb).performClick();
        submit(sheet);
        return sheet;
    }

    /**
     * Submit presses the button between two looper idles, so the click is accepted and its posted
     * work has run before the test goes on.
     */
    private static void submit(CreateOrderDialog sheet) throws ReflectiveOperationException {
        // Robolectric restarts SystemClock for each test; the static last tap of an earlier test would block this one.
        Field lastClick = ClickChecker.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // ButterKnife takes one click per looper turn and re-enables clicks on the next one.
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.create_order_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so the list has bound its rows. findViewHolderForAdapterPosition returns null
     * for a position that is not laid out, and this line would then throw.
     */
    private static void tap(CreateOrderDialog sheet, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) sheet.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Posts an empty form body with the user's token and returns the raw JSON text, so tests can
     * match fragments of it. execute blocks the test thread until the reply arrives.
     */
    private String serverList(String path) throws IOException {
        Request req = new Request.Builder().url(server.baseUrl() + "/" + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "")).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    /**
     * The coupon selects itself once the coupons are in. A later load (the sheet loads them on start and on resume)
     * would select it again over a balance choice; SKU 102, which no coupon fits, keeps the tests off that race.
     */
    private static void waitForCoupons(CreateOrderDialog sheet) {
        waitFor(() -> ((RadioButton) sheet.findViewById(R.id.coupon_rb)).isChecked());
    }

    @Test
    public void sheetShowsTheContractAndTheChoicesDriveFeeAndTotal() {
        // As the quotation tab opens it: on its default SKU, the VIP 103, which the list without VIP SKUs leaves out.
        CreateOrderDialog sheet = open("1000", CreateOrderDefaultParams.Option.NORMAL, "103");
        waitForCoupons(sheet);
        // The sheet offers two order types and starts on the rise side.
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.order_type_rv)).getAdapter().getItemCount());
        assertTrue(sheet.findViewById(R.id.buy_rise_tv).isSelected());
        // The coupon's limits fix both stops.
        assertEquals("(200)", text(sheet.findViewById(R.id.stop_profit_view), R.id.percent_tv));
        assertEquals("(90)", text(sheet.findViewById(R.id.stop_loss_view), R.id.percent_tv));
        assertEquals("200元", text(sheet.findViewById(R.id.stop_profit_view), R.id.monkey_tv));
        View root = sheet.findViewById(R.id.root_view);
        assertEquals("1000元", text(root, R.id.tv_account_balance));
        assertFalse(root.findViewById(R.id.no_enough_monkey).isShown());
        // The sheet follows the SKU highlighted in its place, 101.
        sheet.findViewById(R.id.balance_rb).performClick();
        // On SKU 101, one lot paid from the balance: the total 106 is the fee 6 plus 100.
        assertEquals("手续费6元", text(root, R.id.fee_tv));
        assertEquals("合计106", text(root, R.id.total_price_tv));

        tap(sheet, R.id.order_type_rv, 1);
        sheet.findViewById(R.id.balance_rb).performClick();
        // Each SKU's default stops are half its margin.
        assertEquals("(50)", text(sheet.findViewById(R.id.stop_loss_view), R.id.percent_tv));
        assertEquals("(50)", text(sheet.findViewById(R.id.stop_profit_view), R.id.percent_tv));
        // On SKU 102 one lot costs the margin 800 plus the fee 40, which is 840.
        assertEquals("手续费40元", text(root, R.id.fee_tv));
        assertEquals("合计840", text(root, R.id.total_price_tv));
        tap(sheet, R.id.order_num_rv, 1);
        // Fee and margin scale together with the lot count: 3 × 40 = 120 and 3 × 800 + 120 = 2520.
        assertEquals("手续费120元", text(root, R.id.fee_tv));
        assertEquals("合计2520", text(root, R.id.total_price_tv));
        tap(sheet, R.id.order_num_rv, 4);
        assertEquals(10, ((RecyclerView) sheet.findViewById(R.id.order_num_rv)).getAdapter().getItemCount());
        // Five lots: 5 × 40 = 200 and 5 × 800 + 200 = 4200.
        assertEquals("手续费200元", text(root, R.id.fee_tv));
        assertEquals("合计4200", text(root, R.id.total_price_tv));
        sheet.findViewById(R.id.fall_layout).performClick();
        // Idles so that the side switch posted by the click takes effect before the selection
        // states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.findViewById(R.id.buy_fall_tv).isSelected());
        assertFalse(sheet.findViewById(R.id.buy_rise_tv).isSelected());
    }

    @Test
    public void withoutTheUserLoadedTheSheetClosesWithANotice() throws Exception {
        // One open sets up the user and yields a valid intent. The loaded user is then nulled by
        // reflection, and a fresh sheet built from the same intent must finish at once with the
        // error toast.
        Intent intent = open("1000", CreateOrderDefaultParams.Option.NORMAL).getIntent();
        Field user = UserManager.class.getDeclaredField("user");
        user.setAccessible(true);
        user.set(UserManager.getInstance(), null);
        assertTrue(Robolectric.buildActivity(CreateOrderDialog.class, intent).setup().get().isFinishing());
        assertEquals("信息获取失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balanceOrderIsCreatedOnTheServer() throws Exception {
        CreateOrderDialog sheet = openSheet("1000");
        // The order counts as made once exactly one position is held and the account amount has
        // fallen below the 1000 paid in.
        waitFor(() -> HoldPositionManager.getInstance().getHoldPositions() != null
                && HoldPositionManager.getInstance().getHoldPositions().size() == 1
                && UserManager.getInstance().getAccountInfo().getAmount().compareTo(new BigDecimal("1000")) < 0);
        Intent shown = shadowOf(sheet).getNextStartedActivity();
        assertEquals(OrderSuccessDialog.class.getName(), shown.getComponent().getClassName());
        // A balance order's success dialog shows no coupon tip; its buttons say what they do.
        View success = Robolectric.buildActivity(OrderSuccessDialog.class, shown).setup().get().getWindow().getDecorView();
        assertFalse(success.findViewById(R.id.order_success_coupon_content).isShown());
        assertEquals("继续下单", text(success, R.id.continue_order));
        assertEquals("查看订单", text(success, R.id.order_form));
        assertEquals("积分商城", text(success, R.id.mall_tv));
    }

    @Test
    public void tooLittleBalanceIsRefused() throws Exception {
        CreateOrderDialog sheet = openSheet("50");
        waitFor(() -> sheet.getSupportFragmentManager().findFragmentByTag(NotEnoughBalanceDialog.class.getName()) != null);
        // The notice is a fragment found by its class-name tag, and no success screen may have
        // been started.
        assertNull(shadowOf(sheet).getNextStartedActivity());
    }

    @Test
    public void aCouponPaysTheOrderAndIsUsedUpWhilePointsMustCoverAPointsOrder() throws Exception {
        // The first submit, on SKU 102 with no balance choice, is refused with a toast asking for
        // a balance order because the user has no points yet.
        CreateOrderDialog sheet = open("1000", CreateOrderDefaultParams.Option.NORMAL);
        waitForCoupons(sheet);
        tap(sheet, R.id.order_type_rv, 1);
        submit(sheet);
        assertEquals("积分不足，请使用余额下单", ShadowToast.getTextOfLatestToast());
        // With the points (SKU 102: 0.1 × 800 × 1000) the server takes them, not the balance.
        server.addPoints(PHONE, 80000);
        UserManager.getInstance().refreshUserInfo();
        waitFor(() -> UserManager.getInstance().getUserExperienceInfo().getPoint() == 80000);
        tap(sheet, R.id.order_type_rv, 1);
        submit(sheet);
        waitFor(() -> HoldPositionManager.getInstance().getHoldPositions() != null
                && HoldPositionManager.getInstance().getHoldPositions().size() == 1);
        // The added points exactly covered the order, so the server reports none left.
        assertTrue(serverList("user/account/info").contains("\"point\":0}"));

        // Row 0 is SKU 101, which the user's coupon fits. After it is placed, the coupon list on
        // the server comes back empty.
        tap(sheet, R.id.order_type_rv, 0);
        submit(sheet);
        waitFor(() -> HoldPositionManager.getInstance().getHoldPositions().size() == 2);
        assertTrue(serverList("user/account/info").contains("\"tradeMargin\":1000,"));
        assertTrue(serverList("coupon/list").contains("\"list\":[]"));
        assertEquals(OrderSuccessDialog.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRestingOrderIsPlacedAndListed() throws Exception {
        // A resting order uses the typed price. After submit, the test waits for a dialog to show,
        // then checks the server's resting-order list for that price.
        CreateOrderDialog sheet = open("1000", CreateOrderDefaultParams.Option.RESTING_ORDER);
        ((EditText) sheet.findViewById(R.id.price_et)).setText("500.00");
        submit(sheet);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String list = serverList("trade/hung/list");
        assertTrue(list, list.contains("\"hungPrice\":500.00"));
    }

    @Test
    public void vipExplanationShowsOnTheSheetAndClosesOnOk() {
        CreateOrderDialog host = open("1000", CreateOrderDefaultParams.Option.NORMAL);
        // Shown over the sheet through the sheet's own fragment manager; the idle below commits
        // the transaction so the tag lookup finds it.
        VipSkuExplainDialog.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment vip = (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(VipSkuExplainDialog.class.getName());
        Dialog dialog = vip.getDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.content_tv)).getText().toString().contains("VIP尊享"));

        // OK closes only the explanation dialog; the sheet under it stays open.
        dialog.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(host.isFinishing());
    }
}
