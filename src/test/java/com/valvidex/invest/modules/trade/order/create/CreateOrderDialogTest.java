package com.valvidex.invest.modules.trade.order.create;

import static com.valvidex.invest.modules.main.quotation.NewQuotationFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.syw.base.common.click.ClickChecker;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.AppConfigManager;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.HoldPositionManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.dialog.OrderSuccessDialog;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CreateOrderDialogTest {
    private static final String PHONE = "13912345678";

    private CreateOrderDialog openSheet(String funds) throws ReflectiveOperationException {
        // Robolectric restarts SystemClock for each test; the static last tap of an earlier test would block this one.
        Field lastClick = ClickChecker.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        ApiServer server = ApiServer.forApp();
        String token = server.addUser(PHONE, "secret1");
        server.addFunds(PHONE, new BigDecimal(funds));
        AppConfigManager.getInstance().requestConfig();
        UserManager.getInstance().saveToken(token);
        waitFor(() -> ContractManager.getInstance().getContract("1") != null
                && SkuManager.getInstance().getSkuList("1", null, null) != null
                && UserManager.getInstance().getAccountInfo() != null && UserManager.getInstance().getUser() != null);
        Activity from = Robolectric.buildActivity(Activity.class).get();
        CreateOrderDialog.start(from, CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.NORMAL).commodityId("1").side(1).build());
        Intent intent = shadowOf(from).getNextStartedActivity();
        CreateOrderDialog sheet = Robolectric.buildActivity(CreateOrderDialog.class, intent).setup().get();
        sheet.findViewById(R.id.balance_rb).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sheet.findViewById(R.id.create_order_btn).performClick();
        return sheet;
    }

    @Test
    public void balanceOrderIsCreatedOnTheServer() throws ReflectiveOperationException {
        CreateOrderDialog sheet = openSheet("1000");
        waitFor(() -> HoldPositionManager.getInstance().getHoldPositions() != null
                && HoldPositionManager.getInstance().getHoldPositions().size() == 1
                && UserManager.getInstance().getAccountInfo().getAmount().compareTo(new BigDecimal("1000")) < 0);
        Intent shown = shadowOf(sheet).getNextStartedActivity();
        assertEquals(OrderSuccessDialog.class.getName(), shown.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(OrderSuccessDialog.class, shown).setup().get());
    }

    @Test
    public void tooLittleBalanceIsRefused() throws ReflectiveOperationException {
        CreateOrderDialog sheet = openSheet("50");
        waitFor(() -> sheet.getSupportFragmentManager().findFragmentByTag(NotEnoughBalanceDialog.class.getName()) != null);
        assertNull(shadowOf(sheet).getNextStartedActivity());
    }
}
