/*
 * Checks the popups the main screen opens from the server's start-up answers. These are the
 * new-user coupon for a guest and for a user, the loss box and its rewards, a guest's floating
 * popup, the daily advert with the permission tips, and the invite-code dialog. setUp loads the
 * switches first, then each test sets up users or alerts on ApiServer and starts MainActivity with
 * startMain. The started helper picks the popup screen out of the started intents, and the test
 * builds and taps that screen. until is the shared wait: it alternates real sleeps with advancing
 * the looper clock, and it fails the test on timeout.
 */
package com.valvidex.invest.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.syw.base.utils.storage.SpUtils;
import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.beans.HomeAlertInfo.AlertType;
import com.valvidex.invest.event.CouponChangeEvent;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.activites.coupon.NewCouponGainDialog;
import com.valvidex.invest.modules.activites.coupon.NewUserCouponDialog;
import com.valvidex.invest.modules.activites.coupon.TotalLossDialog;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.permission.PermissionTipsDialog;
import com.valvidex.invest.modules.trade.dialog.OrderSuccessDialog;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.TradeApi;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The popups the main screen starts from what the server answers at start. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupsTest {
    /**
     * Used to add users, queue home alerts and read invite codes.
     */
    private ApiServer server;
    /**
     * Incremented by onCouponChange only while this test object is registered on EventBus, as it
     * is around the loss box opening.
     */
    private int couponChanges;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.forApp();
        AppTestSupport.routeFromThisApp();
        SwitchManager.getInstance().requestSwitches(); // the splash screen loads them before the main screen
        // The main screen reads trade visibility on start, so setUp waits until it is true.
        until(() -> SwitchManager.getInstance().isTradeVisible());
    }

    /**
     * Runs up to 100 rounds: each sleeps 50 ms of real time for network threads, then advances the
     * looper clock by 50 ms so delayed posts run. That is about 5 seconds in total, and the final
     * assert fails the test if the condition never held.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Drains started intents until one targets the given screen; intents for other screens are
     * consumed and lost. The one-slot array lets the lambda store its result.
     */
    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Gives start-up a fixed 30 rounds, about 1.5 seconds of real and looper time, with no
     * condition, so requests and popups can arrive before the test looks for them.
     */
    private static MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return main;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Subscribe
    public void onCouponChange(CouponChangeEvent event) {
        couponChanges++;
    }

    @Test
    public void theNewUserCouponAsksAGuestToLogInAndPlacesTheCouponOrderForAUser() throws Exception {
        // A logged-out start must offer the coupon in its guest form.
        UserManager.getInstance().logout();
        startMain();
        Intent guest = started(NewUserCouponDialog.class);
        // The claim dialog shows this product's price, so its price and contract must be loaded
        // before the dialog is built.
        until(() -> PriceManager.getInstance().getPriceInfo("100200018") != null && ContractManager.getInstance().getContract("100200018") != null);
        NewUserCouponDialog claim = Robolectric.buildActivity(NewUserCouponDialog.class, guest).setup().get();
        assertEquals(PriceManager.getInstance().getPriceInfo("100200018").getLatestPriceDisplay(),
                ((TextView) claim.findViewById(R.id.tv_product_price)).getText().toString());
        // For a guest, placing the order closes the dialog and starts LoginActivity instead of
        // ordering.
        tap(claim, R.id.tv_place_order);
        assertTrue(claim.isFinishing());
        assertNotNull(started(LoginActivity.class));

        // addUser returns the token that saveToken stores, which logs the new user in without
        // going through the login screen.
        UserManager.getInstance().saveToken(server.addUser("13900000161", "pass1234"));
        until(() -> UserManager.getInstance().getUser() != null); // the login screen closes once the user is loaded
        // A second start now shows the user form of the coupon dialog, whose product views fill in
        // asynchronously.
        startMain();
        NewUserCouponDialog use = Robolectric.buildActivity(NewUserCouponDialog.class, started(NewUserCouponDialog.class)).setup().get();
        until(() -> ((TextView) use.findViewById(R.id.product_price_tv)).getText().length() > 0);
        assertEquals("黄金最新价", ((TextView) use.findViewById(R.id.product_name_tv)).getText().toString());
        assertTrue(use.findViewById(R.id.rise_select_iv).isSelected());
        tap(use, R.id.order_bg_iv);
        assertNotNull(started(OrderSuccessDialog.class));
        // After the coupon order succeeds, the user's first 100 coupons come back empty, so the
        // order used up the coupon.
        assertTrue(ApiConfig.create(TradeApi.class).getCoupons(Map.of("page", "1", "size", "100"))
                .blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void theLossBoxOpensToItsRewardsAndANonPointRewardReloadsTheCoupons() throws Exception {
        UserManager.getInstance().saveToken(server.addUser("13900000162", "pass1234"));
        server.alert("13900000162", "LOSS_BOX", Map.of("rewardList", List.of(
                Map.of("rewardType", "FIRST_LOSS", "reward", new BigDecimal(50)),
                Map.of("rewardType", "POINT", "reward", new BigDecimal(10)))));
        // A closed gain popup is deleted on the server, so a return to the home tab brings the next alert.
        server.alert("13900000162", "NEW_COUPON_GAIN", Map.of("closeGainAndLoss", new BigDecimal(12)));
        // The gain popup shows first; closing it deletes that alert on the server.
        TabHost tabs = startMain().findViewById(android.R.id.tabhost);
        tap(Robolectric.buildActivity(NewCouponGainDialog.class, started(NewCouponGainDialog.class)).setup().get(), R.id.close_btn);
        // Polls the server until the home alert it answers is the loss box, so the next visit to
        // the home tab will fetch that alert.
        until(() -> ApiConfig.create(ApiService.class).getHomeAlert().blockingFirst().getData().getType() == AlertType.LOSS_BOX);
        // Leaving the home tab and coming back triggers the home alert request again.
        tabs.setCurrentTabByTag(MainActivity.TAB_USER);
        tabs.setCurrentTabByTag(MainActivity.TAB_HOME);
        TotalLossDialog box = Robolectric.buildActivity(TotalLossDialog.class, started(TotalLossDialog.class)).setup().get();
        EventBus.getDefault().register(this);
        tap(box, R.id.box_iv);
        until(() -> box.findViewById(R.id.open_box_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, box.findViewById(R.id.close_box_layout).getVisibility());
        // The FIRST_LOSS reward of 50 appears as the cap of the first-order loss cover, and the
        // POINT reward of 10 as points.
        assertEquals("首笔订单亏损包赔(最高50元)", ((TextView) box.findViewById(R.id.award_one_tv)).getText().toString());
        assertEquals("10积分", ((TextView) box.findViewById(R.id.award_two_tv)).getText().toString());
        // Exactly one coupon change is expected from the two rewards, because only the non-point
        // reward reloads the coupons.
        until(() -> couponChanges == 1);
        EventBus.getDefault().unregister(this);

        tap(box, R.id.accept_immediately_iv);
        assertTrue(box.isFinishing());
        // Accepting closes the box; the user's point total is then polled until it reads 60.
        until(() -> ApiConfig.create(ApiService.class).getUserExperience().blockingFirst().getData().getPoint() == 60);
    }

    @Test
    public void aGuestsFloatingPopupLeavesTheHomeInSightAndDrawsNothingOnceClosed() throws Exception {
        UserManager.getInstance().logout();
        MainActivity main = startMain();
        until(() -> main.findViewById(R.id.popup_iv) != null);
        View image = main.findViewById(R.id.popup_iv);
        View popup = (View) image.getParent();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The floating popup must take less than half the tab host's width and height, so the home
        // screen stays in sight.
        assertTrue(popup.getWidth() < tabs.getWidth() / 2 && popup.getHeight() < tabs.getHeight() / 2);
        tap(main, R.id.popup_close_btn);
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.popup_close_btn).getVisibility());
        // After closing, the image and close button are gone and the popup container has no
        // background, so it draws nothing.
        assertEquals(null, popup.getBackground());
    }

    @Test
    public void theAdvertShowsOnceADayAndThePermissionAnswerReachesTheMainScreen() throws Exception {
        MainActivity main = startMain();
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // reset clears Robolectric's record of the latest dialog, so the null check below sees
        // only what the second start opened.
        ShadowDialog.reset();
        startMain();
        assertEquals(null, ShadowDialog.getLatestDialog());

        PermissionTipsDialog.launch(main);
        PermissionTipsDialog tips = Robolectric.buildActivity(PermissionTipsDialog.class, started(PermissionTipsDialog.class)).setup().get();
        tap(tips, R.id.open_now_tv);
        // The open-now answer is stored under the "PermissionDialog" key in SpUtils.
        assertEquals("showPermissionDialog", SpUtils.getString("PermissionDialog", ""));
    }

    @Test
    public void aNewUserOfTheInviteChannelBindsTheCodeOfTheFriendWhoInvitedThem() throws Exception {
        ApplicationInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        // Fresh metaData holding the UMENG_CHANNEL value "laxin" makes the app see this channel.
        app.metaData = new Bundle();
        app.metaData.putString("UMENG_CHANNEL", "laxin");
        // The inviter is added first; only the second user is logged in, and that user is the one
        // who binds the code.
        server.addUser("13900000164", "pass1234");
        UserManager.getInstance().saveToken(server.addUser("13900000163", "pass1234"));
        startMain();
        Dialog[] invite = new Dialog[1];
        // Searches the shown dialogs for one that contains an EditText, and the assignment inside
        // the lambda keeps that dialog for later.
        until(() -> (invite[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> findEdit(d.getWindow().getDecorView()) != null).findFirst().orElse(null)) != null);
        findEdit(invite[0].getWindow().getDecorView()).setText(server.inviteCode("13900000164"));
        ((androidx.appcompat.app.AlertDialog) invite[0]).getButton(Dialog.BUTTON_POSITIVE).performClick();
        until(() -> "邀请码绑定成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Depth-first search that returns the first EditText in child order, or the view itself if it
     * is an EditText with no EditText below it, and null otherwise.
     */
    private static EditText findEdit(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }
}
