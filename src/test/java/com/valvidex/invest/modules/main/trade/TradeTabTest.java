package com.valvidex.invest.modules.main.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.AppConfigManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.MainActivity;

import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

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
    private static final String PHONE = "13900000001";
    private ApiServer server;
    private String token;

    private MainActivity openTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("tab", MainActivity.TAB_TRANSACTION);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Logs a new user in with funds, one holding, one resting order and one closed order. */
    private MainActivity openLoggedIn() throws Exception {
        server = ApiServer.forApp();
        token = server.addUser(PHONE, "pass1234");
        server.addFunds(PHONE, new BigDecimal(10000));
        post("trade/order/create", "skuId=101&openDirector=1&quantity=1");
        String closed = post("trade/order/create", "skuId=201&openDirector=2&quantity=2");
        post("trade/order/close", "holdPositionId=" + closed.replaceAll(".*\"tradeId\":\"(\\d+)\".*", "$1"));
        post("trade/hung/create", "skuId=101&openDirector=1&quantity=1&hungPrice=500");
        UserManager.getInstance().saveToken(token);
        AppConfigManager.getInstance().requestConfig();
        waitUntil(() -> SkuManager.getInstance().getSkuInfo("101") != null);
        return openTab();
    }

    private String post(String path, String form) throws Exception {
        Request req = new Request.Builder().url(server.baseUrl() + "/" + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(MainActivity activity, int page) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitUntil(() -> ((RecyclerView) pager.getChildAt(page)).getChildCount() > 0);
        RecyclerView list = (RecyclerView) pager.getChildAt(page);
        return list.getChildAt(list.getChildCount() - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void confirm() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void loggedOutShowsLoginAndOtherPagesAskToLogIn() throws Exception {
        ApiServer.forApp();
        UserManager.getInstance().logout();
        MainActivity activity = openTab();
        waitUntil(() -> activity.findViewById(R.id.not_login_layout).getVisibility() == View.VISIBLE);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(TradeFragment.TAB_RESTING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TradeFragment.TAB_HOLD, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void holdingClosesOnServer() throws Exception {
        MainActivity activity = openLoggedIn();
        waitUntil(() -> !text(activity, R.id.total_funds_tv).equals("0.00"));
        View holding = row(activity, TradeFragment.TAB_HOLD);
        holding.findViewById(R.id.close_position_btn).performClick();
        confirm();
        waitUntil(() -> {
            try {
                return post("trade/holdPosition/list", "").contains("\"data\":[]");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void restingOrderCancelsAndRecordGivesPoints() throws Exception {
        MainActivity activity = openLoggedIn();
        row(activity, TradeFragment.TAB_RESTING).findViewById(R.id.cancel_btn).performClick();
        confirm();
        waitUntil(() -> {
            try {
                return post("trade/hung/list", "").contains("\"data\":[]");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        View record = row(activity, TradeFragment.TAB_HISTORY);
        assertEquals("白银", text(record, R.id.name_tv));
        record.findViewById(R.id.integral_btn_tv).performClick();
        waitUntil(() -> {
            try {
                return post("trade/record/list", "").contains("\"giftPoint\":");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
