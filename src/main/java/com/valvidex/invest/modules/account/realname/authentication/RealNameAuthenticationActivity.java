/*
 * Drives the real-name verification screen. On load the presenter either delivers verified
 * details, which lock the form and turn the commit button into a reset action, or reports the user
 * unverified, which leaves the form editable. The user enters name, ID number, phone, card number
 * and an SMS code. The bank comes from a lazily loaded picker or from scanning the card with the
 * HMS bank-card capture plugin after a permission request. The alreadyVerified flag, set by those
 * load callbacks, decides whether commit submits or resets and whether back exits. A successful
 * submit or reset sets RESULT_OK and finishes.
 */
package com.valvidex.invest.modules.account.realname.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.BankCardVerifyInfo;
import com.valvidex.invest.beans.BankInfo;
import com.valvidex.invest.beans.RealNameInfo;
import com.valvidex.invest.common.account.dialog.BankPickerDialog;
import com.valvidex.invest.manager.PerformanceTracker;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.account.realname.dialog.ShowRealNameSuccessDialog;
import com.valvidex.invest.modules.main.permission.InformPermissionDialog;
import com.valvidex.invest.modules.service.AiCustomerActivity;
import com.valvidex.invest.utils.PermissionUtils;
import com.valvidex.invest.utils.ValidationUtils;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureFactory;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.settings.SettingsUtils;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.views.VerificationCodeSendView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/account/realname/authentication", extras = 1)
public class RealNameAuthenticationActivity extends BaseActivity implements RealNameAuthenticationContract.View,
        com.valvidex.invest.common.account.info.RealNameInfoContract.View {

    /**
     * Supplied by RealNameAuthenticationActivity_MembersInjector. Every load, SMS, bank-list,
     * submit, reset and scan-recognition request goes through it.
     */
    @Inject
    RealNameAuthenticationPresenter presenter;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.sms_code_tips_tv)
    View smsCodeTipsTv;
    @BindView(R.id.sms_code_layout)
    View smsCodeLayout;
    @BindView(R.id.sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.verification_code_send_view)
    VerificationCodeSendView verificationCodeSendView;
    @BindView(R.id.real_name_et)
    EditText realNameEt;
    @BindView(R.id.identity_num_et)
    EditText identityNumEt;
    @BindView(R.id.bank_card_num_et)
    EditText bankCardNumEt;
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv;
    @BindView(R.id.tips_title_tv)
    TextView tipsTitleTv;
    @BindView(R.id.tips_content_tv)
    TextView tipsContentTv;
    @BindView(R.id.commit_btn)
    AppCompatButton commitBtn;
    /**
     * Overlay shown when an unverified user presses back. continue_tv hides it again, and back_iv
     * closes the screen anyway.
     */
    @BindView(R.id.real_name_float_layout)
    ConstraintLayout realNameFloatLayout;
    @BindView(R.id.scan_bank_card_iv)
    TextView scanBankCardTv;
    @BindView(R.id.bind_card_tips_iv)
    ImageView bindCardTipsIv;
    private RxPermissions rxPermissions;
    /**
     * Null means no bank has been chosen. It is set by a scan result, the bank picker or loaded
     * verified details, and submit refuses to proceed while it is null.
     */
    private Integer bankId = null;
    /**
     * Stays null until the presenter first delivers the list. After that, taps on the bank name
     * reuse it without reloading.
     */
    private ArrayList<BankInfo> bankList;
    /**
     * False until onRealNameInfoLoaded runs. It switches commit between submit and reset, and back
     * between showing the overlay and leaving.
     */
    private boolean alreadyVerified;
    /**
     * Start time in milliseconds, read by reportLoadTime.
     */
    private long createdAt;
    /**
     * Only a successful capture is acted on: the recognised card number goes to the presenter with
     * captureResult set to true.
     */
    private MLBcrCapture.Callback bcrCallback = new MLBcrCapture.Callback() {
        @Override
        public void onSuccess(MLBcrCaptureResult mlBcrCaptureResult) {
            Logger.d("bankcardResult:" + mlBcrCaptureResult.getNumber());
            presenter.recognizeBankCard(true, mlBcrCaptureResult.getNumber());
        }

        @Override
        public void onCanceled() {

        }

        @Override
        public void onFailure(int i, Bitmap bitmap) {

        }

        @Override
        public void onDenied() {

        }
    };

    public static void start() {
        ARouter.getInstance()
                .build("/account/realname/authentication")
                .navigation();
    }

    /**
     * Lets the caller receive RESULT_OK in onActivityResult after a successful submit or reset.
     */
    public static void startForResult(Activity activity, int requestCode) {
        ARouter.getInstance()
                .build("/account/realname/authentication")
                .navigation(activity, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }

    /**
     * Routes the toolbar arrow through the same verified check as the system back key, so both
     * exits behave alike.
     */
    @Override
    protected void initView() {
        setTitle(R.string.real_name_authentication);
        verificationCodeSendView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        verificationCodeSendView.setSendAgainStrResId(R.string.send_verification_code_again_simple);
        toolbar.setNavigationOnClickListener(this::handleBackNavigation);
    }

    /**
     * An unverified user sees the floating layout instead of leaving; a verified user leaves
     * directly.
     */
    private void handleBackNavigation(View v) {
        if (!alreadyVerified) {
            realNameFloatLayout.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Taken before super.onCreate, so the interval later measured includes everything the base
        // class does during creation.
        createdAt = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    /**
     * initData and onRefresh share this entry point, so a refresh repeats the same verified-info
     * request.
     */
    private void loadData() {
        presenter.loadVerifiedInfo();
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    /**
     * A null or empty hint hides both the title and the content views; otherwise both are shown
     * and the content shows the hint.
     */
    @Override
    public void showTips(String hint) {
        if (TextUtils.isEmpty(hint)) {
            tipsTitleTv.setVisibility(View.GONE);
            tipsContentTv.setVisibility(View.GONE);
        } else {
            tipsTitleTv.setVisibility(View.VISIBLE);
            tipsContentTv.setVisibility(View.VISIBLE);
            tipsContentTv.setText(hint);
        }
    }

    /**
     * Fills the bank and card number from a recognised scan, so submit sees a non-null bankId
     * without the user opening the picker.
     */
    @Override
    public void onBankCardScanned(BankCardVerifyInfo bankInfo, String bankCardNum) {
        bankId = bankInfo.getBankId();
        bankNameTv.setText(bankInfo.getBankName());
        bankCardNumEt.setText(bankCardNum);
    }

    @Override
    public void onBankListEmpty() {

    }

    /**
     * Users not flagged as first pay get the success dialog and the reward toast; others get a
     * plain success toast. RESULT_OK is set before finish so that a startForResult caller receives
     * it.
     */
    @Override
    public void onVerifySuccess() {
        if (!UserManager.getInstance().getUser().isFirstPay()) {
            ShowRealNameSuccessDialog.show(this);
            ToastUtils.show("已实名认证,20元奖励已发放");
        } else {
            ToastUtils.show("实名认证成功");
        }
        setResult(RESULT_OK);
        EventTracker.track("实名");
        finish();
    }

    /**
     * Also reports RESULT_OK, so a caller cannot tell a reset from a new verification by the
     * result code alone.
     */
    @Override
    public void onResetSuccess() {
        ToastUtils.show("实名认证解绑成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Stops the countdown that sendSmsCode started without waiting, so the user can request a code
     * again. The message is not shown here.
     */
    @Override
    public void onSendCodeFailed(String message) {
        verificationCodeSendView.stopCountdown();
    }

    /**
     * Copies the results into the cache and opens the picker, which completes the tap that
     * showBankList deferred.
     */
    @Override
    public void onBankListLoaded(List<BankInfo> results) {
        bankList = new ArrayList<>(results);
        showBankPicker();
    }

    /**
     * Puts the form into read-only reset mode. The fields are filled and disabled, the SMS and
     * scan controls are hidden, and the button is tinted red with reset text. bankId comes from
     * the record so it matches the shown bank.
     */
    @Override
    public void onRealNameInfoLoaded(RealNameInfo result) {
        alreadyVerified = true;
        realNameEt.setText(result.getName());
        identityNumEt.setText(result.getIdCardNum());
        bankCardNumEt.setText(result.getBankCardNum());
        bankNameTv.setText(result.getBankName());
        phoneEt.setText(result.getBankMobile());
        phoneEt.setEnabled(false);
        realNameEt.setEnabled(false);
        identityNumEt.setEnabled(false);
        bankCardNumEt.setEnabled(false);
        bankNameTv.setEnabled(false);
        bankId = result.getBankId();
        smsCodeTipsTv.setVisibility(View.GONE);
        smsCodeLayout.setVisibility(View.GONE);
        scanBankCardTv.setVisibility(View.GONE);
        bindCardTipsIv.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(commitBtn, AppCompatResources.getColorStateList(this, R.color.color_red));
        commitBtn.setText(R.string.real_name_reset);
    }

    /**
     * Only clears the flag; the form stays editable and the message is not displayed.
     */
    @Override
    public void onUnverified(String message) {
        alreadyVerified = false;
    }

    /**
     * For example, created at 10,000 ms and called at 10,750 ms, it records 750 under
     * real_name_load_time.
     */
    @Override
    public void reportLoadTime() {
        long duration = System.currentTimeMillis() - createdAt;
        PerformanceTracker.getInstance()
                .record("real_name_load_time", duration);
    }

    @Override
    public void onBackPressed() {
        if (!alreadyVerified) {
            realNameFloatLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_service, menu);
        return true;
    }

    /**
     * The service item opens the AI customer screen; any other item falls through to the base
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_service) {
            AiCustomerActivity.launch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Single click handler for six views. Every branch logs an analytics event, and the commit
     * branch depends on alreadyVerified.
     */
    @OnClick({R.id.back_iv, R.id.continue_tv, R.id.verification_code_send_view, R.id.bank_name_tv, R.id.commit_btn, R
            .id.scan_bank_card_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes directly, skipping the overlay check that the back key applies.
            case R.id.back_iv:
                finish();
                UmengEventTracker.logEvent(this, "realname_back_click");
                break;
            case R.id.continue_tv:
                realNameFloatLayout.setVisibility(View.GONE);
                UmengEventTracker.logEvent(this, "realname_continue_click");
                break;
            case R.id.bank_name_tv:
                showBankList();
                UmengEventTracker.logEvent(this, "realname_bank_name_click");
                break;
            // The events are logged whether or not local validation in submitRealNameInfo accepts
            // the input.
            case R.id.commit_btn:
                if (!alreadyVerified) {
                    submitRealNameInfo();
                    UmengEventTracker.logEvent(this, "first_realname_event");
                    UmengEventTracker.logEventWithParam(this, "realname_commit_click", "type", "first");
                } else {
                    resetRealName();
                    UmengEventTracker.logEventWithParam(this, "realname_commit_click", "type", "reset");
                }
                break;
            case R.id.verification_code_send_view:
                sendSmsCode();
                UmengEventTracker.logEvent(this, "first_realname_msg_event");
                UmengEventTracker.logEvent(this, "realname_send_code_click");
                break;
            case R.id.scan_bank_card_iv:
                UmengEventTracker.logEvent(this, "realname_scan_bank_card_click");
                // Both permissions are checked first so the explanation dialog names exactly what
                // is missing. When nothing is denied, no dialog appears and the request still
                // runs.
                boolean cameraDenied = PermissionUtils.isPermissionDenied(this, Manifest.permission.CAMERA);
                boolean storageDenied = PermissionUtils.isPermissionDenied(this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE);
                if (cameraDenied && storageDenied) {
                    InformPermissionDialog.show(getSupportFragmentManager(),
                            "相机/读取手机存储使用权限说明:", "用于扫码银行卡,读取本地银行卡图片场景");
                } else if (cameraDenied) {
                    InformPermissionDialog.show(getSupportFragmentManager(),
                            "相机使用权限说明:", "用于扫码银行卡场景");
                } else if (storageDenied) {
                    InformPermissionDialog.show(getSupportFragmentManager(),
                            "读取手机存储使用权限说明:", "用于读取本地银行卡图片场景");
                }
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                // requestEachCombined emits one Permission for both: it is granted only if both
                // are, and it otherwise says whether a rationale may still be shown.
                rxPermissions
                        .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(this::onPermissionResult);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the explanation dialog whatever the outcome. A grant starts the camera scan. A denial
     * with no rationale allowed offers a dialog that leads to app settings. A plain denial does
     * nothing, so the next tap asks again.
     */
    private void onPermissionResult(Permission permission) throws Exception {
        Logger.d(permission.toString());
        InformPermissionDialog.close();
        if (permission.granted) {
            captureBankCard(bcrCallback);
        } else if (!permission.shouldShowRequestPermissionRationale) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setMessage(getString(R.string.permission_setting_tips, "「存储」和「相机」"))
                    .setPositiveButton(R.string.permission_setting_go, this::openAppSettings)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Builds a config with orientation 0 and opens the plugin's capture screen. The outcome
     * returns through the supplied callback.
     */
    private void captureBankCard(MLBcrCapture.Callback callback) {
        MLBcrCaptureConfig config = new MLBcrCaptureConfig.Factory()
                .setOrientation(0)
                .create();
        MLBcrCapture bankcardCapture = MLBcrCaptureFactory.getInstance().getBcrCapture(config);
        bankcardCapture.captureFrame(this, callback);
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        dialog.dismiss();
        SettingsUtils.openAppSettings(this);
    }

    /**
     * Focuses the code field and opens the keyboard, requests the code, then starts the countdown
     * at once. onSendCodeFailed stops the countdown if sending fails.
     */
    private void sendSmsCode() {
        smsCodeEt.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(smsCodeEt, InputMethodManager.SHOW_IMPLICIT);
        presenter.requestSmsCode();
        verificationCodeSendView.startCountdown();
    }

    /**
     * The first tap asks the presenter for the list, and onBankListLoaded then shows the picker.
     * Later taps show the cached list immediately.
     */
    private void showBankList() {
        if (bankList == null) {
            presenter.loadBankList();
        } else {
            showBankPicker();
        }
    }

    private void resetRealName() {
        presenter.resetVerification();
    }

    /**
     * Checks that the code, name, ID, phone and card are not empty, then that a bank is chosen,
     * then the formats of the ID, phone and card. It stops at the first failure with a toast. For
     * example, if all fields are filled but no bank is chosen, it shows select_bank_hint and skips
     * the format checks. The bankId null check must come before submitRealName, whose int
     * parameter unboxes it.
     */
    private void submitRealNameInfo() {
        String smsCode = smsCodeEt.getText()
                .toString()
                .trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(R.string.verify_code_input_tips);
            return;
        }
        String realName = realNameEt.getText()
                .toString()
                .trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show(R.string.input_real_name_hint);
            return;
        }
        String identityNum = identityNumEt.getText()
                .toString()
                .trim();
        if (TextUtils.isEmpty(identityNum)) {
            ToastUtils.show(R.string.input_identity_num_hint);
            return;
        }
        String phone = phoneEt.getText()
                .toString()
                .trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.input_phone_hint);
            return;
        }
        String bankCardNum = bankCardNumEt.getText()
                .toString()
                .trim();
        if (TextUtils.isEmpty(bankCardNum)) {
            ToastUtils.show(R.string.input_bank_card_num_hint);
            return;
        }
        if (bankId == null) {
            ToastUtils.show(R.string.select_bank_hint);
            return;
        }
        if (!ValidationUtils.isIdCardValid(identityNum)) {
            ToastUtils.show("身份证号码格式不正确,请重新输入");
            return;
        }
        if (!ValidationUtils.isPhoneValid(phone)) {
            ToastUtils.show("手机号码格式不正确,请重新输入");
            return;
        }
        if (!ValidationUtils.isBankCardValid(bankCardNum)) {
            ToastUtils.show("银行卡格式不正确,请重新输入");
            return;
        }
        // The bank is not put into the record; its id is passed separately.
        RealNameInfo realNameInfo = new RealNameInfo();
        realNameInfo.setBankMobile(phone);
        realNameInfo.setName(realName);
        realNameInfo.setIdCardNum(identityNum);
        realNameInfo.setBankCardNum(bankCardNum);
        presenter.submitRealName(realNameInfo, bankId, smsCode);
    }

    private void showBankPicker() {
        BankPickerDialog.show(getSupportFragmentManager(), bankList, this::selectBank);
    }

    /**
     * A picker selection overwrites any bank set earlier by scanning or loading.
     */
    private void selectBank(BankInfo bankInfo) {
        bankId = bankInfo.getBankId();
        bankNameTv.setText(bankInfo.getBankName());
    }
}
