/*
 * Exercises two trade dialogs. The order-quotation screen is started for id "100200018" from a
 * bare activity and then built from the recorded intent. It must fill in four contract-price rows
 * and one coupon for a logged-in stub user. The Alipay error is triggered through a browser page's
 * JavaScript bridge called from a background thread. Back must not dismiss it, and its OK button
 * must close the dialog and finish the page.
 */
package com.valvidex.invest.modules.trade.dialog;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.browser.WebViewFragment;
import com.valvidex.invest.net.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The trade dialogs: the order quotation and the Alipay error (the VIP explanation is shown from the order sheet's test). */
@RunWith(RobolectricTestRunner.class)
public class TradeDialogsTest {

    @Test
    public void orderQuotationListsTheContractPricesAndTheUsersCoupons() {
        // A saved token is needed so the coupon list is fetched for this user.
        UserManager.getInstance().saveToken(ApiServer.forApp().addUser("13912340001", "secret1"));
        // The activity is only created, not set up. It serves just as the context whose started
        // intent is captured.
        Activity from = Robolectric.buildActivity(Activity.class).get();
        OrderQuotationDialog.show(from, "100200018");
        OrderQuotationDialog dialog = Robolectric.buildActivity(OrderQuotationDialog.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        LinearLayout prices = dialog.findViewById(R.id.price_layout);
        LinearLayout coupons = dialog.findViewById(R.id.coupon_layout);
        // Prices and coupons load asynchronously, so the test polls until both layouts hold their
        // expected child counts.
        waitFor(() -> prices.getChildCount() == 4 && coupons.getChildCount() == 1);
        assertTrue(((TextView) prices.getChildAt(0)).getText().toString().startsWith("白银"));
        assertEquals("黄金100元体验券", ((TextView) coupons.getChildAt(0)).getText().toString());
    }

    @Test
    public void aliPayErrorHoldsAgainstBackAndItsOkClosesThePage() throws InterruptedException {
        // The page is started with the user-agreement URL only so a `WebViewFragment` exists to
        // host the bridge.
        BrowserActivity.start(ApiConfig.ApiUrls.USER_AGREEMENT, "", true);
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebViewFragment web = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The page calls its bridge ("zt") from its own thread.
        Thread bridge = new Thread(web.new JsInterface()::showSource);
        // Joining before idling ensures the bridge call has posted its work to the main looper, so
        // the `idle()` below runs it.
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment error = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(ShowAliPayErrorDialog.class.getName());
        Dialog dialog = error.getDialog();
        assertEquals("支付宝支付失败，请稍后重试或更换支付方式",
                ((TextView) ((ViewGroup) dialog.findViewById(R.id.ok_btn).getParent()).getChildAt(0)).getText().toString());
        // A full back press is sent as key down then key up. After idling, the dialog must still
        // be showing.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());
    }
}
