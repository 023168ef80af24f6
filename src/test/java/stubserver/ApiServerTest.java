/*
 * Each test starts a fresh ApiServer and stops it afterwards, so users, codes, positions and
 * balances never carry from one test to the next. Every request goes through post, which
 * form-encodes name and value pairs, adds the token as the Authorization header when one is given,
 * and parses the body as a JSON object. A code of 0 means success, and msg carries the server's
 * refusal text. Codes come from lastSmsCode, and addUser and markPaid set up state without the
 * endpoints. Real-name verification must come before a recharge, and the recharge must be paid
 * before an order can draw on funds.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules the app's jobs rest on, over HTTP as the app sends them (form-encoded POST, token header). */
public class ApiServerTest {
    private static final String PHONE = "13912345678";
    private final OkHttpClient client = new OkHttpClient();
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fields alternate name and value, so ("mobile", PHONE) sends mobile=13912345678. An odd count
     * throws ArrayIndexOutOfBoundsException when fields[i + 1] is read.
     */
    private JsonObject post(String path, String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The path is joined after a slash, so callers pass it without a leading one.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "/" + path).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        // The body is parsed whatever the HTTP status, since refusals are read from code and msg.
        // Try-with-resources closes the response.
        try (Response response = client.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private BigDecimal funds(String token) throws IOException {
        return post("user/account/info", token).getAsJsonObject("data").get("tradeMargin").getAsBigDecimal();
    }

    @Test
    public void smsLoginRefusesAWrongCode() throws IOException {
        assertEquals(0, post("user/auth/checkCode/send", null, "mobile", PHONE, "checkCodeType", "LOGIN").get("code").getAsInt());
        String code = server.lastSmsCode(PHONE);
        // This picks six digits that are sure to differ from the real code.
        String wrong = code.equals("000000") ? "111111" : "000000";

        // The real code still logs in after the wrong one is refused, so a failed attempt does not
        // use it up.
        assertNotEquals(0, post("user/auth/login/sms", null, "mobile", PHONE, "checkCode", wrong).get("code").getAsInt());
        JsonObject ok = post("user/auth/login/sms", null, "mobile", PHONE, "checkCode", code);
        assertEquals(0, ok.get("code").getAsInt());
        String token = ok.getAsJsonObject("data").get("token").getAsString();
        assertEquals(0, post("user/info", token).get("code").getAsInt());
    }

    @Test
    public void passwordLoginTakesOnlyTheRegisteredPassword() throws IOException {
        post("user/auth/checkCode/send", null, "mobile", PHONE, "checkCodeType", "REGISTER");
        post("user/auth/register", null, "mobile", PHONE, "password", "secret123", "checkCode", server.lastSmsCode(PHONE));

        // A password one character off must fail with the server's message, not a generic error.
        JsonObject wrong = post("user/auth/login/pass", null, "mobile", PHONE, "password", "secret124");
        assertEquals("手机号或密码错误", wrong.get("msg").getAsString());
        assertEquals(0, post("user/auth/login/pass", null, "mobile", PHONE, "password", "secret123").get("code").getAsInt());
    }

    @Test
    public void anOrderChangesHoldingsAndFunds() throws IOException {
        String token = server.addUser(PHONE, "secret123");
        post("user/realName/sendSms", token, "bankMobile", PHONE);
        post("user/realName/submit", token, "name", "张三", "idCardNum", "11010519491231002X", "bankCardNum",
                "6222020000000000001", "bankMobile", PHONE, "checkCode", server.lastSmsCode(PHONE));
        long flowId = post("account/recharge/create", token, "payWayType", "1", "amount", "1000")
                .getAsJsonObject("data").get("flowId").getAsLong();
        server.markPaid(flowId);
        // BigDecimal is compared with compareTo because equals would tell 1000 from 1000.00 by
        // scale.
        assertEquals(0, new BigDecimal("1000").compareTo(funds(token)));

        // This refusal must leave funds untouched, or the next order's arithmetic would not come
        // out at 160.
        assertEquals("积分不足", post("trade/order/create", token, "skuId", "102", "openDirector", "1", "quantity", "1",
                "type", "3").get("msg").getAsString());
        // SKU 102: margin 800, fee 40 a lot.
        assertEquals(0, post("trade/order/create", token, "skuId", "102", "openDirector", "1", "quantity", "1")
                .get("code").getAsInt());
        // 1000 - 800 margin - 40 fee = 160.
        assertEquals(0, new BigDecimal("160").compareTo(funds(token)));
        assertEquals(1, post("trade/holdPosition/list", token).getAsJsonArray("data").size());
        // A second lot needs 840 but only 160 is left, so the order is refused and no second
        // position opens.
        assertEquals("余额不足", post("trade/order/create", token, "skuId", "102", "openDirector", "1", "quantity", "1")
                .get("msg").getAsString());

        String id = post("trade/holdPosition/list", token).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("holdPositionId").getAsString();
        BigDecimal pl = post("trade/order/close", token, "holdPositionId", id).getAsJsonObject("data")
                .get("closeGainAndLoss").getAsBigDecimal();
        // Closing returns the 800 margin (160 + 800 = 960) plus the reported gain or loss. The 40
        // fee is not returned.
        assertEquals(0, new BigDecimal("960").add(pl).compareTo(funds(token)));
        assertEquals(0, post("trade/holdPosition/list", token).getAsJsonArray("data").size());
    }

    @Test
    public void anUnpaidRechargeLeavesFundsAsTheyWere() throws IOException {
        String token = server.addUser(PHONE, "secret123");
        assertEquals("请先完成实名认证", post("account/recharge/create", token, "payWayType", "1", "amount", "500")
                .get("msg").getAsString());
        post("user/realName/sendSms", token, "bankMobile", PHONE);
        post("user/realName/submit", token, "name", "张三", "idCardNum", "11010519491231002X", "bankCardNum",
                "6222020000000000001", "bankMobile", PHONE, "checkCode", server.lastSmsCode(PHONE));

        long flowId = post("account/recharge/create", token, "payWayType", "1", "amount", "500")
                .getAsJsonObject("data").get("flowId").getAsLong();
        // markPaid is never called here, so the flow stays UNPAID.
        JsonObject result = post("account/recharge/result", token, "flowId", String.valueOf(flowId)).getAsJsonObject("data");
        assertEquals("UNPAID", result.get("status").getAsString());
        // signum checks for zero at any scale.
        assertEquals(0, funds(token).signum());
    }
}
