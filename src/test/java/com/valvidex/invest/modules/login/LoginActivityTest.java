/*
 * Exercises the login screen end to end against ApiServer. SMS-code, password, register,
 * forgot-password and one-tap login are covered, along with input checks, the consent float, the
 * retain panel and the one-login thread. Every test starts from openLogin, which points ARouter at
 * this test's application, waits for the switches, and opens LoginActivity through its navigation
 * call. forgetLogin then clears the one-tap number and the user so tests do not leak into each
 * other. The small helpers at the bottom read the next started intent, build screens from it, and
 * click or type on the open screen.
 */
package com.valvidex.invest.modules.login;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.geetest.onelogin.OneLoginHelper;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.account.security.phoneVerify.PhoneVerifyActivity;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.service.AiCustomerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Phone number shared by every flow; the server's lastSmsCode and addUser are keyed by it.
     */
    private static final String PHONE = "13800001111";
    /**
     * Kept so tests can add users and read back the SMS codes the app requested.
     */
    private ApiServer server;
    /**
     * The LoginActivity built in openLogin; view, click and type(int, String) all act on it.
     */
    private LoginActivity login;

    @Before
    public void openLogin() throws ReflectiveOperationException {
        // ARouter keeps the context of the first App of the JVM; each test has its own App.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        server = ApiServer.forApp();
        // Switches are requested and awaited before navigating, so the screen reads loaded switch
        // values when it is created.
        SwitchManager.getInstance().requestSwitches();
        waitFor(() -> SwitchManager.getInstance().isTradeVisible());
        LoginActivity.navigateToLogin();
        // open() asserts that the next started activity is LoginActivity and builds it from that
        // very intent, so the extras set by navigateToLogin reach the screen.
        login = open(LoginActivity.class);
    }

    @After
    public void forgetLogin() {
        // Clears the one-tap number and logs out, so a logged-in user or a one-tap number from one
        // test does not carry into the next.
        OneLoginHelper.setPhone(null);
        UserManager.getInstance().logout();
    }

    @Test
    public void smsCodeLoginClosesTheScreenLoggedIn() {
        loginWithCode(true);
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void uncheckedAgreementAsksConsentAndAgreeingLogsIn() {
        // With the agreement box unchecked, the login click raises the consent float instead of
        // logging in; agreeing there completes the same login without a second click on login_btn.
        loginWithCode(false);
        assertEquals(View.VISIBLE, view(R.id.login_agreement_float_layout).getVisibility());
        click(R.id.login_agree_tv);
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void agreementLinkOpensTheWebPage() {
        TextView agreement = (TextView) view(R.id.agreement_tv);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        started(BrowserActivity.class);
    }

    @Test
    public void passwordLoginAndItsWrongPasswordMessage() {
        server.addUser(PHONE, "secret1");
        // login_way_tv switches the screen to password mode, which password_et and the password
        // check need.
        click(R.id.login_way_tv);
        type(R.id.phone_et, PHONE);
        type(R.id.password_et, "wrong12");
        ((CheckBox) view(R.id.agreement_cb)).setChecked(true);
        click(R.id.login_btn);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.password_et, "secret1");
        click(R.id.login_btn);
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void registerWithCodeAndPassword() {
        assertEquals(View.VISIBLE, view(R.id.register_tv).getVisibility());
        click(R.id.register_tv);
        type(R.id.phone_et, PHONE);
        click(R.id.verification_code_send_view);
        // The code is taken from the server's record of the last SMS sent to PHONE; waiting for it
        // also shows that the send request reached the server.
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        type(R.id.verification_code_et, server.lastSmsCode(PHONE));
        type(R.id.password_et, "secret1");
        ((CheckBox) view(R.id.agreement_cb)).setChecked(true);
        click(R.id.login_btn);
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        server.addUser(PHONE, "secret1");
        click(R.id.login_way_tv);
        // The forgot-password link is reached from password mode and starts PhoneVerifyActivity.
        click(R.id.forget_password_tv);
        Activity verify = open(PhoneVerifyActivity.class);
        type(verify, R.id.phone_et, PHONE);
        verify.findViewById(R.id.verification_code_send_view).performClick();
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        type(verify, R.id.verification_code_et, server.lastSmsCode(PHONE));
        // The first next press checks the code and reveals password_et; the second saves the new
        // password and finishes the verify screen.
        verify.findViewById(R.id.next_btn).performClick();
        waitFor(() -> verify.findViewById(R.id.password_et).getVisibility() == View.VISIBLE);
        type(verify, R.id.password_et, "newpass1");
        verify.findViewById(R.id.next_btn).performClick();
        waitFor(verify::isFinishing);

        // Back on the login screen, which is still in password mode, the new password must log in.
        type(R.id.phone_et, PHONE);
        type(R.id.password_et, "newpass1");
        ((CheckBox) view(R.id.agreement_cb)).setChecked(true);
        click(R.id.login_btn);
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void inputRulesRefuseAWrongPhoneAndAShortPassword() {
        type(R.id.phone_et, "12345");
        click(R.id.verification_code_send_view);
        // The toast is asserted right after the click with no wait, so a five-digit phone is
        // refused on the main thread; the null SMS record shows that no code request was sent.
        assertEquals(login.getString(R.string.input_phone_wrong_err), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("12345"));

        click(R.id.register_tv);
        type(R.id.phone_et, PHONE);
        type(R.id.verification_code_et, "123456");
        // A five-character password is refused with the illegal-password toast, again checked
        // without waiting, so the code "123456" is never sent for checking.
        type(R.id.password_et, "12345");
        ((CheckBox) view(R.id.agreement_cb)).setChecked(true);
        click(R.id.login_btn);
        assertEquals(login.getString(R.string.input_password_illegal_err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showPasswordAndBackShowsTheRetainPanelWhoseCloseLeaves() {
        CheckBox show = (CheckBox) view(R.id.show_password_cb);
        show.setChecked(true);
        // HideReturnsTransformationMethod shows the password as plain text; unchecking the box
        // brings back PasswordTransformationMethod masking.
        assertTrue(((EditText) view(R.id.password_et)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        show.setChecked(false);
        assertTrue(((EditText) view(R.id.password_et)).getTransformationMethod() instanceof PasswordTransformationMethod);

        View retain = view(R.id.login_retain_layout);
        assertEquals(View.GONE, retain.getVisibility());
        // Back does not leave the screen; it shows the retain panel, and the wait lasts until the
        // panel has grown to its parent's full height.
        login.onBackPressed();
        assertEquals(View.VISIBLE, retain.getVisibility());
        waitFor(() -> retain.getHeight() == ((View) retain.getParent()).getHeight());
        assertFalse(login.isFinishing());
        click(R.id.login_retain_close_tv);
        assertTrue(login.isFinishing());
    }

    @Test
    public void oneTapLoginLogsInWithTheCarrierNumber() {
        // setPhone supplies the number that the one-tap flow reports to the app.
        OneLoginHelper.setPhone(PHONE);
        click(R.id.one_login_btn);
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void aOneTapNumberTheServerRefusesLeavesTheScreenOpen() {
        // A five-digit number is refused by the server, which must leave the screen open and the
        // user logged out.
        OneLoginHelper.setPhone("12345");
        click(R.id.one_login_btn);
        waitFor(() -> "一键登录校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void closingTheScreenEndsItsOneLoginThread() {
        // Counts live threads named "oneLogin". The baseline is taken after setUp, so a second
        // screen that is set up and then destroyed must bring the count back down to it.
        Supplier<Long> threads = () -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("oneLogin")).count();
        long open = threads.get();
        Robolectric.buildActivity(LoginActivity.class, login.getIntent()).setup().destroy();
        waitFor(() -> threads.get() == open);
    }

    @Test
    public void customerServiceOpensTheAiChat() {
        click(R.id.action_service);
        started(AiCustomerActivity.class);
    }

    /**
     * Runs an SMS-code login: it requests a code for PHONE, types the code the server recorded,
     * sets the agreement box to agree, and taps login.
     */
    private void loginWithCode(boolean agree) {
        type(R.id.phone_et, PHONE);
        click(R.id.verification_code_send_view);
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        type(R.id.verification_code_et, server.lastSmsCode(PHONE));
        ((CheckBox) view(R.id.agreement_cb)).setChecked(agree);
        click(R.id.login_btn);
    }

    /**
     * Consumes the next started intent and asserts its target class; if nothing was started,
     * intent is null and getComponent throws.
     */
    private static Intent started(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds and sets up the screen from the intent that started() has just verified.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    private View view(int id) {
        return login.findViewById(id);
    }

    /**
     * Idles the main looper after the click so the work the click posted has run before the next
     * step.
     */
    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        type(login, id, text);
    }

    /**
     * A static form so the forgot-password flow can type into the PhoneVerifyActivity as well as
     * the login screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

}
