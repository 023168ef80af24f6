/*
 * Exercises the recharge screen against the stub API server. loginAs logs in and can verify the
 * user's real name through the app's own ApiService, and open waits until the four pay channels
 * have loaded. The tests then pick channels and amounts through pick, and answer the dialogs
 * through button. Amounts are read back from the submit button's label. Submit only reaches the
 * amount checks and the payment page for a real-name user; otherwise it asks for verification
 * first. Started activities and toasts are read in the order they happen, so each step waits for
 * the one before it.
 */
package com.valvidex.invest.modules.account.capital.recharge;

import static com.valvidex.invest.modules.main.user.UserFragmentTest.click;
import static com.valvidex.invest.modules.main.user.UserFragmentTest.login;
import static com.valvidex.invest.modules.main.user.UserFragmentTest.nextStarted;
import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.account.capital.recharge.adapter.PayWayAdapter;
import com.valvidex.invest.modules.account.capital.recharge.beans.PayChannelInfo;
import com.valvidex.invest.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    /**
     * One phone number serves both the login and the real-name SMS, so the server's last SMS code
     * for it matches the submitted form.
     */
    private static final String PHONE = "13900000021";

    /** A logged-in user, verified through the app's own API when asked. */
    private static void loginAs(ApiServer server, boolean realName) throws Exception {
        login(PHONE);
        if (realName) {
            ApiService api = ApiConfig.create(ApiService.class);
            // The SMS must be requested before lastSmsCode is read; otherwise the server holds no
            // code for this phone.
            api.sendRealNameSms(PHONE).blockingFirst();
            api.submitRealName("张三", "11010519491231002X", "6222020000000000001", PHONE, 1,
                    server.lastSmsCode(PHONE)).blockingFirst();
            // The refresh is asynchronous, so the flag is polled until the updated user arrives.
            UserManager.getInstance().refreshUserInfo();
            waitFor(() -> UserManager.getInstance().getUser().isHasRealName());
        }
    }

    private static RechargeActivity open() throws Exception {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView channels = activity.findViewById(R.id.pay_way_rv);
        // Channels load asynchronously. Every test relies on exactly four of them, with positions
        // 0 to 3.
        waitFor(() -> channels.getAdapter().getItemCount() == 4);
        return activity;
    }

    private static void pick(RechargeActivity activity, int rvId, int position) throws Exception {
        RecyclerView rv = activity.findViewById(rvId);
        // Clicks the row's item view, as a user tapping that channel or amount would.
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void button(int which) throws Exception {
        // which is one of the DialogInterface.BUTTON_* constants, applied to whichever AlertDialog
        // showed last.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    private static String label(RechargeActivity activity) {
        // The button text carries the chosen amount, so it is how the tests read the current
        // selection.
        return ((TextView) activity.findViewById(R.id.recharge_btn)).getText().toString();
    }

    @Test
    public void channelsAndAmountsLabelTheButton() throws Exception {
        loginAs(ApiServer.forApp(), false);
        RechargeActivity activity = open();
        // With no pick yet, the default channel's preselected amount is 500.00.
        assertEquals("立即充值500.00元", label(activity));
        pick(activity, R.id.amount_rv, 0);
        assertEquals("立即充值100.00元", label(activity));
        pick(activity, R.id.pay_way_rv, 2);
        // Switching to channel 2 brings the label back to 500.00, so an amount picked earlier does
        // not carry over to the new channel.
        assertEquals("立即充值500.00元", label(activity));
    }

    @Test
    public void aChannelWithoutAmountsOffersNoneAndTheDefaultChannelTakesTheAmountsSetForIt() throws Exception {
        loginAs(ApiServer.forApp(), false);
        RechargeActivity activity = open();
        PayWayAdapter channels = (PayWayAdapter) ((RecyclerView) activity.findViewById(R.id.pay_way_rv)).getAdapter();
        List<PayChannelInfo> list = new ArrayList<>(channels.getData());
        // An empty PayChannelInfo has no amount list, which is the case this test covers.
        list.add(new PayChannelInfo());
        // Index 4 selects the appended channel, leaving the amount list empty and the label at
        // 0.00.
        activity.showPayChannels(list, 4);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.amount_rv)).getAdapter().getItemCount());
        assertEquals("立即充值0.00元", label(activity));
        activity.setChannelAmounts("200,300");
        // The amounts land on the selected channel at index 4.
        assertEquals("200,300", channels.getItem(4).getAmountList());
    }

    @Test
    public void rulesAndTheRetainLayerStartHiddenAndShowOverThePageWhenAsked() throws Exception {
        loginAs(ApiServer.forApp(), false);
        RechargeActivity activity = open();
        View rules = activity.findViewById(R.id.csl_rule_float);
        View retain = activity.findViewById(R.id.recharge_float_layout);
        assertEquals(View.GONE, rules.getVisibility());
        assertEquals(View.GONE, retain.getVisibility());
        click(activity.findViewById(R.id.recharge_rule_tv));
        assertEquals(View.VISIBLE, rules.getVisibility());
        click(activity.findViewById(R.id.rule_close_iv));
        assertEquals(View.GONE, rules.getVisibility());
        activity.onBackPressed();
        // The back key is pressed twice before the retain layer is checked.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, retain.getVisibility());
        // The layer counts as over the page once its height equals its parent's; the wait polls
        // until layout has made it so.
        waitFor(() -> retain.getHeight() == ((View) retain.getParent()).getHeight());
        click(activity.findViewById(R.id.recharge_close_iv));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void amountsOutsideTheLimitsAreRefused() throws Exception {
        // A real-name user is needed here; without one, submit opens the verification dialog
        // instead of checking the amount.
        loginAs(ApiServer.forApp(), true);
        RechargeActivity activity = open();
        RecyclerView amounts = activity.findViewById(R.id.amount_rv);
        for (String amount : new String[] {"9", "50001"}) {
            // The last amount item opens a dialog for a custom amount.
            pick(activity, R.id.amount_rv, amounts.getAdapter().getItemCount() - 1);
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) ((FrameLayout) ask.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(amount);
            button(DialogInterface.BUTTON_POSITIVE);
            click(activity.findViewById(R.id.recharge_btn));
            // 9 lies under the 10 yuan minimum and 50001 over the 50000 maximum, so each must
            // bring its own limit message; the toast text is also the failure message.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
                    .contains(amount.equals("9") ? "不能低于10元" : "不能高于50000元"));
        }
    }

    @Test
    public void submitOpensPaymentByResultType() throws Exception {
        loginAs(ApiServer.forApp(), true);
        RechargeActivity activity = open();
        // Channels 0 and 1 start an intent with no component, so they are told apart by URI
        // scheme; channels 2 and 3 open the in-app browser.
        String[] expected = {"http", "weixin", BrowserActivity.class.getName(), BrowserActivity.class.getName()};
        for (int channel = 0; channel < 4; channel++) {
            pick(activity, R.id.pay_way_rv, channel);
            click(activity.findViewById(R.id.recharge_btn));
            Intent started = nextStarted();
            String target = started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getData().getScheme();
            assertEquals(expected[channel], target);
            // After the payment page starts, a result dialog appears. The negative button
            // dismisses it so the next channel starts clean.
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
            button(DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Test
    public void paymentStaysUnpaidUntilMarkedPaidThenFundsRise() throws Exception {
        ApiServer server = ApiServer.forApp();
        loginAs(server, true);
        RechargeActivity activity = open();
        click(activity.findViewById(R.id.recharge_btn));
        Uri page = nextStarted().getData();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        button(DialogInterface.BUTTON_POSITIVE);
        // The positive answer asks the server about the payment; the flow is still unpaid, so the
        // unpaid toast follows.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));

        UserManager.getInstance().refreshAccountInfo();
        waitFor(() -> UserManager.getInstance().getAccountInfo() != null);
        // The balance is taken before the second payment so the rise can be measured.
        BigDecimal before = UserManager.getInstance().getAccountInfo().getAmount();
        click(activity.findViewById(R.id.recharge_btn));
        page = nextStarted().getData();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        // The page URI's flowId names this payment. It must be marked paid before the positive
        // button so the check sees it paid.
        server.markPaid(Long.parseLong(page.getQueryParameter("flowId")));
        button(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        // The default amount is 500, so the balance must rise by exactly that.
        waitFor(() -> UserManager.getInstance().getAccountInfo().getAmount()
                .compareTo(before.add(BigDecimal.valueOf(500))) == 0);
    }

    @Test
    public void withoutRealNameTheRechargeAsksForItFirst() throws Exception {
        loginAs(ApiServer.forApp(), false);
        RechargeActivity activity = open();
        click(activity.findViewById(R.id.recharge_btn));
        // With no real-name check done, submit shows the verification prompt instead of starting a
        // payment.
        assertEquals("为了保证你的资金账户安全，请先完成实名认证", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(RealNameAuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
