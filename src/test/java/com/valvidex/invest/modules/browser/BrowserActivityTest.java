/*
 * Tests the in-app browser and its JavaScript bridge against the stub API server. open runs a
 * static start call, builds the activity from the intent that was started and idles so the
 * WebViewFragment is attached; page then finds that fragment. Bridge calls go through fromPage,
 * which runs them off the main thread the way page scripts do and then drains the main looper. The
 * tests cover page loading, the bridge's answers and actions, and the photo upload callback.
 */
package com.valvidex.invest.modules.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.net.ApiConfig;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * The logged-in user's token, expected both in the Authorization header and from the bridge.
     */
    private String token;

    @Before
    public void setUp() {
        token = ApiServer.forApp().addUser("13800000017", "pass1234");
        UserManager.getInstance().saveToken(token);
    }

    private BrowserActivity open(Runnable starter) {
        starter.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // Runs posted work so the fragment and its WebView exist before the tests query them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static WebViewFragment page(BrowserActivity activity) {
        return (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart. It returns without failing on timeout, so the
        // assertion that follows reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Calls the bridge the way a page does: from a thread that is not the main one. */
    private static void fromPage(Runnable call) throws InterruptedException {
        Thread bridge = new Thread(call);
        bridge.start();
        // join waits for the call, then the idle runs whatever the call posted to the main thread.
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLinkOpensThePageWithItsTitleAndHeaders() {
        String url = ApiConfig.ApiUrls.USER_AGREEMENT;
        BrowserActivity activity = open(() -> BrowserActivity.start(url, "用户协议", false));

        WebView web = page(activity).getWebView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The page is loaded with extra headers carrying the user's token and the app's general
        // parameters.
        assertEquals(token, shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals(ApiConfig.getGeneralParam(), shadowOf(web).getLastAdditionalHttpHeaders().get("GeneralParam"));
        assertEquals("用户协议", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void aRechargePageShowsItsInlineHtmlFullScreen() {
        String html = "<form action='pay'>pay</form>";
        BrowserActivity activity = open(() -> BrowserActivity.startWithFullScreen(
                WebViewFragment.RECHARGE_HTML_PREFIX + html, true, null, false));

        // The prefix marks inline HTML. The WebView gets the HTML with the prefix removed, through
        // loadDataWithBaseURL.
        assertEquals(html, shadowOf(page(activity).getWebView()).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void theBridgeAnswersThePage() throws Exception {
        BrowserActivity activity = open(() -> BrowserActivity.start(ApiConfig.ApiUrls.USER_AGREEMENT, "", true));
        WebViewFragment.JsInterface js = (WebViewFragment.JsInterface)
                shadowOf(page(activity).getWebView()).getJavascriptInterface("zt");

        assertEquals(token, js.getToken());
        WebView web = page(activity).getWebView();
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.com/news.html", null);
        // Once a page from another site starts loading, the bridge withholds the token.
        assertNull("no token for another site's page", js.getToken());
        assertEquals(activity.getString(R.string.app_name), js.getAppName());
        JSONObject sealed = new JSONObject(js.encryptParams("{\"amount\":100}"));
        // The check repeats the bridge's sealing: the AES key is the MD5 digest of the stamp's
        // decimal UTF-8 text, and the data is Base64 AES/ECB/PKCS5 ciphertext. Decrypting it must
        // return the input exactly.
        byte[] key = MessageDigest.getInstance("MD5")
                .digest(String.valueOf(sealed.getLong("stamp")).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        assertEquals("{\"amount\":100}", new String(cipher.doFinal(
                Base64.getDecoder().decode(sealed.getString("data"))), StandardCharsets.UTF_8));
    }

    @Test
    public void theBridgeActsForThePage() throws Exception {
        AppTestSupport.routeFromThisApp();
        BrowserActivity activity = open(() -> BrowserActivity.start(ApiConfig.ApiUrls.USER_AGREEMENT, "", true));
        WebViewFragment page = page(activity);
        WebViewFragment.JsInterface js = (WebViewFragment.JsInterface)
                shadowOf(page.getWebView()).getJavascriptInterface("zt");

        fromPage(() -> js.toast("已复制"));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        fromPage(() -> js.showDialog("{\"title\":\"提示\",\"desc\":\"确认提交?\",\"positiveStr\":\"确定\","
                + "\"negativeStr\":\"取消\",\"positiveCallback\":\"onOk\"}"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // An empty dialog request must not throw.
        fromPage(() -> js.showDialog(""));

        fromPage(() -> js.hidepaypage());
        // These calls only need to complete without throwing.
        fromPage(() -> js.showShareMenu(false, null));

        // The router URI opens the login screen, and onBack is remembered as the callback for the
        // return.
        fromPage(() -> js.openPage("valvidex://router/app/login", "onBack"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Resuming the page runs the remembered callback as a javascript: URL.
        page.onResume();
        assertEquals("javascript:onBack()", shadowOf(page.getWebView()).getLastLoadedUrl());

        fromPage(js::close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getPhotoUploadsThePickedImageAndCallsThePageBack() throws Exception {
        // Picking a photo goes ahead with storage and camera permissions granted.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File image = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 20 by 20 bitmap is written as a real JPEG so the upload has a valid image.
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Matisse returns this path as the picked image.
        Matisse.setImages(Collections.singletonList(image.getPath()));
        BrowserActivity activity = open(() -> BrowserActivity.start(ApiConfig.ApiUrls.USER_AGREEMENT, "", true));
        WebView web = page(activity).getWebView();
        WebViewFragment.JsInterface js = (WebViewFragment.JsInterface) shadowOf(web).getJavascriptInterface("zt");

        fromPage(() -> js.getPhoto("avatar", "onPhoto"));
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:onPhoto"));
        String callback = shadowOf(web).getLastLoadedUrl();
        // The callback receives the uploaded image's URL on the stub server's h5/upload path,
        // quoted as a JavaScript string.
        assertTrue(callback, callback.matches("javascript:onPhoto\\(\"http://127\\.0\\.0\\.1:\\d+/h5/upload/.+\\.jpg\"\\)"));
        // The preset pick is cleared so later tests start without one.
        Matisse.setImages(null);
    }
}
