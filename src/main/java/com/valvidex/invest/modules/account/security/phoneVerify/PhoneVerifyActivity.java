/*
 * Password reset in two taps of one button. The first tap checks the phone and SMS code with
 * verifyCheckCode. On success the phone and code are kept, the code section is hidden and the
 * password field is revealed. The second tap sends those kept values with the new password to
 * resetPassword. verifiedPhone being null is what tells the two steps apart. Sending codes goes
 * through SmsCodePresenter, which reports back through the SmsCodeContract.View methods.
 */
package com.valvidex.invest.modules.account.security.phoneVerify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valvidex.invest.R;
import com.valvidex.invest.common.account.verify.PhoneVerifyType;
import com.valvidex.invest.common.sms.code.SmsCodeContract;
import com.valvidex.invest.common.sms.code.SmsCodePresenter;
import com.valvidex.invest.common.sms.code.SmsScene;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.syw.base.app.BaseActivity;
import com.syw.base.core.validate.PhoneUtils;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.views.VerificationCodeSendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Forgot password in two steps: the phone is verified with an SMS code (verifyCheckCode), then a
 * new 6-20 character password is set with that code (resetPassword) and the screen closes.
 */
public class PhoneVerifyActivity extends BaseActivity implements SmsCodeContract.View {

    @Inject
    ApiService apiService;
    @Inject
    SmsCodePresenter smsPresenter;

    private EditText phoneEt;
    private EditText codeEt;
    private EditText passwordEt;
    private VerificationCodeSendView sendView;
    private View verifyLayout;
    private Button nextBtn;
    /**
     * Null until verifyCheckCode succeeds; together with verifiedCode it is what resetPassword
     * sends, not the current field text.
     */
    private String verifiedPhone;
    private String verifiedCode;

    /**
     * RESET_PASSWORD is the only type there is.
     */
    public static void startPhoneVerify(Context context, PhoneVerifyType type) {
        // The type argument does not reach the intent; the screen always runs the reset flow.
        context.startActivity(new Intent(context, PhoneVerifyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_verify;
    }

    @Override
    protected void initView() {
        setTitle(R.string.forget_password);
        phoneEt = findViewById(R.id.phone_et);
        codeEt = findViewById(R.id.verification_code_et);
        passwordEt = findViewById(R.id.password_et);
        sendView = findViewById(R.id.verification_code_send_view);
        verifyLayout = findViewById(R.id.verify_layout);
        nextBtn = findViewById(R.id.next_btn);
        // The countdown wording uses the short strings for this screen.
        sendView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        sendView.setSendAgainStrResId(R.string.send_verification_code_again_simple);
        // The countdown starts as soon as the request is issued, without waiting for the answer;
        // onError stops it if sending fails.
        sendView.setOnClickListener(v -> {
            String phone = phoneEt.getText().toString().trim();
            if (checkPhone(phone)) {
                smsPresenter.sendCode(phone, SmsScene.RESET_PASSWORD);
                sendView.startCountdown();
            }
        });
        nextBtn.setOnClickListener(v -> {
            // A null verifiedPhone means the code has not been confirmed yet, so the tap runs step
            // one; afterwards every tap resets the password.
            if (verifiedPhone == null) {
                verifyPhone();
            } else {
                resetPassword();
            }
        });
    }

    /**
     * Checks emptiness first and then format, each with its own toast, so the user sees only the
     * first problem.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.input_phone_empty_err);
            return false;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show(R.string.input_phone_wrong_err);
            return false;
        }
        return true;
    }

    private void verifyPhone() {
        String phone = phoneEt.getText().toString().trim();
        String smsCode = codeEt.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(R.string.input_verification_code_empty_err);
            return;
        }
        // The loading dialog is hidden in both callbacks, so it never outlives the request.
        showLoading(R.string.waiting, true);
        apiService.verifyCheckCode(phone, smsCode, SmsScene.RESET_PASSWORD.name())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        // Storing phone and code switches the button's behaviour, because
                        // nextBtn's listener checks verifiedPhone.
                        verifiedPhone = phone;
                        verifiedCode = smsCode;
                        // Hiding the phone and code section keeps the stored values from drifting
                        // from what is shown.
                        verifyLayout.setVisibility(View.GONE);
                        passwordEt.setVisibility(View.VISIBLE);
                        nextBtn.setText(R.string.ok);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideLoading();
                        ToastUtils.show(message);
                    }
                });
    }

    private void resetPassword() {
        String password = passwordEt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.input_password_empty_err);
            return;
        }
        // Length is counted after trimming: "abc12" (5) is refused, "abc123" (6) and a
        // 20-character password pass, 21 is refused.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.show(R.string.input_password_illegal_err);
            return;
        }
        showLoading(R.string.waiting, true);
        apiService.resetPassword(verifiedPhone, verifiedCode, password)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        ToastUtils.show(R.string.reset_password_suc);
                        // Closing the screen is the only step after success; nothing else is kept.
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideLoading();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Nothing to do: the countdown already started when the send button was tapped.
     */
    @Override
    public void onVerificationCodeSent(String phone) {
    }

    @Override
    public void onError() {
        // Ends the countdown early so the user can request a new code.
        sendView.stopCountdown();
    }
}
