/*
 * Tests the real-name form against the stub API server. fill types every field and gets the card
 * number by the bank-card scan, which needs camera and storage permissions and a preset number on
 * MLBcrCapture. One test binds a card, reopens the screen in its verified, locked state, and
 * unbinds. Another swaps single fields for bad values and checks the refusals. A third covers the
 * overlay shown when leaving the form early.
 */
package com.valvidex.invest.modules.account.realname.authentication;

import static com.valvidex.invest.modules.main.user.UserFragmentTest.click;
import static com.valvidex.invest.modules.main.user.UserFragmentTest.login;
import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RealNameAuthenticationActivityTest {
    private static final String PHONE = "13900000031";

    private static RealNameAuthenticationActivity open() {
        return Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(RealNameAuthenticationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the form with a bank card read by the capture stand-in. */
    private static void fill(RealNameAuthenticationActivity activity, String code) throws Exception {
        type(activity, R.id.phone_et, PHONE);
        type(activity, R.id.sms_code_et, code);
        type(activity, R.id.real_name_et, "张三");
        type(activity, R.id.identity_num_et, "11010519491231002X");
        // The scan only goes ahead with both permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The next scan returns this number.
        MLBcrCapture.setCardNumber("6222020000000000001");
        click(activity.findViewById(R.id.scan_bank_card_iv));
        TextView bank = activity.findViewById(R.id.bank_name_tv);
        // The bank name resolves asynchronously from the scanned number, so it is polled until it
        // shows.
        waitFor(() -> "中国工商银行".equals(bank.getText().toString()));
        assertEquals("6222020000000000001", ((EditText) activity.findViewById(R.id.bank_card_num_et)).getText().toString());
    }

    @Test
    public void verifyShowsTheLockedFormAndResetUnbindsIt() throws Exception {
        ApiServer server = ApiServer.forApp();
        login(PHONE);
        RealNameAuthenticationActivity activity = open();
        type(activity, R.id.phone_et, PHONE);
        click(activity.findViewById(R.id.verification_code_send_view));
        // The commit later needs the code the server issued for this phone, so the test waits for
        // it.
        waitFor(() -> server.lastSmsCode(PHONE) != null);

        click(activity.findViewById(R.id.bank_name_tv));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects position 1 in the bank list dialog. The later scan in fill overwrites this
        // choice.
        picker.getListView().performItemClick(null, 1, 1);
        assertEquals("中国建设银行", ((TextView) activity.findViewById(R.id.bank_name_tv)).getText().toString());

        fill(activity, server.lastSmsCode(PHONE));
        click(activity.findViewById(R.id.commit_btn));
        // A successful commit closes the screen, and the user's flag flips once the refreshed user
        // arrives.
        waitFor(activity::isFinishing);
        waitFor(() -> UserManager.getInstance().getUser().isHasRealName());

        RealNameAuthenticationActivity verified = open();
        TextView commit = verified.findViewById(R.id.commit_btn);
        // A verified user reopens to a rebind button that appears only after the stored details
        // load.
        waitFor(() -> commit.getText().toString().equals("重新绑定"));
        assertEquals("张三", ((EditText) verified.findViewById(R.id.real_name_et)).getText().toString());
        assertFalse(verified.findViewById(R.id.identity_num_et).isEnabled());
        assertEquals(View.GONE, verified.findViewById(R.id.sms_code_layout).getVisibility());

        // On the verified screen the same button unbinds, after which the user is no longer
        // real-name.
        click(commit);
        waitFor(verified::isFinishing);
        waitFor(() -> !UserManager.getInstance().getUser().isHasRealName());
    }

    @Test
    public void invalidIdPhoneOrCardIsRefused() throws Exception {
        ApiServer.forApp();
        login(PHONE);
        RealNameAuthenticationActivity activity = open();
        // The SMS code is never checked by the server here, because every case fails its format
        // check before any submission.
        fill(activity, "123456");
        // Ids are stored as strings so each case fits in a String array, and are parsed back
        // below.
        String[][] cases = {{"" + R.id.identity_num_et, "11010519491231002Y", "身份证号码格式不正确,请重新输入"},
                {"" + R.id.phone_et, "2390000003", "手机号码格式不正确,请重新输入"},
                {"" + R.id.bank_card_num_et, "62220200", "银行卡格式不正确,请重新输入"}};
        for (String[] c : cases) {
            String before = ((EditText) activity.findViewById(Integer.parseInt(c[0]))).getText().toString();
            type(activity, Integer.parseInt(c[0]), c[1]);
            click(activity.findViewById(R.id.commit_btn));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // The good value is put back so the next case has exactly one bad field.
            type(activity, Integer.parseInt(c[0]), before);
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnAnUnfinishedFormShowsTheStayOverlay() throws Exception {
        ApiServer.forApp();
        login(PHONE);
        RealNameAuthenticationActivity activity = open();
        // Runs posted setup work so the overlay's starting visibility is settled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.real_name_float_layout).getVisibility());
        // Back on an unfinished form shows the overlay instead of closing.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.real_name_float_layout).getVisibility());
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.continue_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.real_name_float_layout).getVisibility());
        // After the overlay is dismissed, the toolbar back icon closes the screen.
        click(activity.findViewById(R.id.back_iv));
        assertTrue(activity.isFinishing());
    }
}
