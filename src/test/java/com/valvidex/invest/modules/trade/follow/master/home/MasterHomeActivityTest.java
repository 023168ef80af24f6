/*
 * Follows a master's order end to end against the stub API server. A funded stub user is logged
 * in, and config, account, SKU and contract data are requested and awaited. The first master is
 * fetched directly over HTTP with the `get` helper, which uses the shared `server` and `token`
 * fields. The test then opens that master's home page, checks the shown nickname and clicks follow
 * on the first order row. Placing the order from the resulting order sheet must make a holding
 * appear on the server.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.AppConfigManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;

import java.math.BigDecimal;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** A master's home page and following one of the master's orders, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MasterHomeActivityTest {
    /**
     * Set by the test before `get` is used. `get` reads both fields.
     */
    private ApiServer server;
    private String token;

    /**
     * Sends an authenticated GET with the raw token as the `Authorization` header and returns the
     * response body as text.
     */
    private String get(String path) throws Exception {
        Request req = new Request.Builder().url(server.baseUrl() + "/" + path).header("Authorization", token).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    private static void lay(android.view.View view) {
        int spec = android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 1080, 1080);
    }

    @Test
    public void showsMasterAndFollowsAnOrder() throws Exception {
        server = ApiServer.forApp();
        token = server.addUser("13900000031", "pass1234");
        // Funds are added so the followed order can be paid for.
        server.addFunds("13900000031", new BigDecimal(10000));
        UserManager.getInstance().saveToken(token);
        AppConfigManager.getInstance().requestConfig();
        UserManager.getInstance().refreshAccountInfo();
        com.valvidex.invest.manager.ContractManager.getInstance().requestContracts();
        // The order sheet needs SKU "101", the account info and contract "1" loaded, so the test
        // polls for all three.
        waitFor(() -> SkuManager.getInstance().getSkuInfo("101") != null && UserManager.getInstance().getAccountInfo() != null
                && com.valvidex.invest.manager.ContractManager.getInstance().getContract("1") != null);
        String master = get("follow/master/list?pageNo=1&pageSize=1");
        // The greedy leading `.*` makes the regex take the last `userId` in the body, with or
        // without quotes. With a body like `{"userId":"42"}` the result is "42". If there is no
        // match, the whole body is returned unchanged.
        String userId = master.replaceAll(".*\"userId\":\"?(\\d+).*", "$1");
        String nickname = master.replaceAll(".*\"nickname\":\"([^\"]*)\".*", "$1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterHomeActivity.class).putExtra("userId", userId);
        MasterHomeActivity activity = Robolectric.buildActivity(MasterHomeActivity.class, intent).setup().get();
        android.view.ViewGroup page = (android.view.ViewGroup) activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = null;
        // Keeps the last `RecyclerView` among the page's direct children.
        for (int i = 0; i < page.getChildCount(); i++) {
            list = page.getChildAt(i) instanceof RecyclerView ? (RecyclerView) page.getChildAt(i) : list;
        }
        // Copied to an effectively final local so the lambda below can use it.
        RecyclerView orders = list;
        waitFor(() -> orders.getAdapter().getItemCount() > 1);
        lay(orders);
        // The nickname view sits in the list's first row, above the orders, which is why more than
        // one item was awaited.
        assertEquals(nickname, ((TextView) orders.findViewById(R.id.nickname_tv)).getText().toString());

        // Child 1 is the first order row after that first row.
        orders.getChildAt(1).findViewById(R.id.follow_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sheet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateOrderDialog.class.getName(), sheet.getComponent().getClassName());
        CreateOrderDialog dialog = Robolectric.buildActivity(CreateOrderDialog.class, sheet).setup().get();
        // Gives the sheet two seconds of looper time to load before the order button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The sheet copies the master's order; placing it makes the user's first holding.
        dialog.findViewById(R.id.create_order_btn).performClick();

        // Polls the server's holdings list. The lambda cannot throw checked exceptions, so HTTP
        // errors are rethrown unchecked.
        waitFor(() -> {
            try {
                return get("trade/holdPosition/list").contains("holdPositionId");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
