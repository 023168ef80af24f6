/*
 * Runs the login screen, which offers phone-and-code login, password login, registration and a
 * carrier one-tap login through the OneLogin SDK. The mode field decides which inputs
 * updateViewsForMode shows and which of doVerifyCodeLogin, doPasswordLogin or doRegister the login
 * button reaches. Each of those checks the phone, the fields and the agreement box before handing
 * off to the injected LoginPresenter, and verification codes go out through SmsService. One-tap
 * login builds a theme with buildThemeConfig and passes a static OneLoginCallback to requestToken;
 * on a good token the callback posts the presenter call to the "oneLogin" worker thread, which
 * onCreate creates and onDestroy quits. The presenter answers through the LoginContract.View
 * methods, and onLoginSuccess, also reached through a LoginStateEvent, sets RESULT_OK and closes
 * the screen.
 */
package com.valvidex.invest.modules.login;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.config.ProtocolShakeStyle;
import com.geetest.onelogin.config.UserInterfaceStyle;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.view.GTContainerWithLifecycle;
import com.geetest.onelogin.view.GTGifView;
import com.geetest.onelogin.view.GTVideoView;
import com.geetest.onelogin.view.LoadingImageView;
import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.FloatImgInfo;
import com.valvidex.invest.common.account.verify.PhoneVerifyType;
import com.valvidex.invest.common.sms.code.SmsScene;
import com.valvidex.invest.common.sms.code.SmsService;
import com.valvidex.invest.common.sms.code.SmsCodeContract;
import com.valvidex.invest.event.LoginStateEvent;
import com.valvidex.invest.event.TradeHideEvent;
import com.valvidex.invest.manager.AppSession;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.account.security.phoneVerify.PhoneVerifyActivity;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.service.AiCustomerActivity;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.utils.InviteUtils;
import com.valvidex.invest.utils.PushHelper;
import com.valvidex.invest.utils.ScreenUtils;
import com.valvidex.invest.utils.SystemUtils;
import com.syw.base.app.BaseActivity;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.common.statusbar.StatusBarUtils;
import com.syw.base.utils.storage.SpUtils;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.core.validate.PhoneUtils;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.views.VerificationCodeSendView;
import com.syw.base.widgets.dialog.CommonDialog;

import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the "/app/login" route that navigateToLogin builds; startActivity and
 * startActivityForResult open the same class directly by Intent.
 */
@Route(path = "/app/login")
public class LoginActivity extends BaseActivity implements LoginContract.View, SmsCodeContract.View {

    /**
     * Tag for the one-tap flow's log lines, including those written by the nested
     * OneLoginCallback.
     */
    public static final String TAG = "Geetest_OneLogin";

    /**
     * Theme keys for buildThemeConfig, where any other value falls to the default builder;
     * requestOneLoginToken is the only caller here and asks for THEME_FULL.
     */
    public static final int THEME_FULL = 0;
    public static final int THEME_DIALOG = 1;
    public static final int THEME_SIMPLE = 2;

    /**
     * Receives password, code and one-tap logins and registration; its replies come back through
     * the LoginContract.View methods such as onLoginSuccess, onOneLoginFailure and
     * onPhoneAlreadyRegistered.
     */
    @Inject
    LoginPresenter loginPresenter;
    /**
     * Sends verification codes for sendVerificationCode; onError stops the countdown that
     * sendVerificationCode started.
     */
    @Inject
    SmsService smsPresenter;

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.login_way_tv)
    TextView loginWayTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verification_code_et)
    EditText verificationCodeEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.agreement_cb)
    CheckBox agreementCb;
    @BindView(R.id.login_btn)
    AppCompatButton loginBtn;
    @BindView(R.id.verification_code_send_view)
    VerificationCodeSendView verificationCodeSendView;
    @BindView(R.id.show_password_cb)
    CheckBox showPasswordCb;
    @BindView(R.id.forget_password_tv)
    TextView forgetPasswordTv;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.password_layout)
    RelativeLayout passwordLayout;
    @BindView(R.id.verification_code_layout)
    RelativeLayout verificationCodeLayout;
    @BindView(R.id.invite_code_layout)
    RelativeLayout inviteCodeLayout;
    @BindView(R.id.invite_code_et)
    EditText inviteCodeEt;
    @BindView(R.id.invite_code_line)
    View inviteCodeLine;
    @BindView(R.id.input_layout)
    View inputLayout;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.register_top_tv)
    TextView registerTopTv;
    @BindView(R.id.action_service)
    ImageView actionService;
    @BindView(R.id.login_agreement_float_layout)
    RelativeLayout loginAgreementFloatLayout;
    @BindView(R.id.dialog_agreement_content)
    TextView dialogAgreementContent;
    /**
     * Retain overlay shown by the back button and by onBackPressed; its close button is what
     * finishes the activity from there.
     */
    @BindView(R.id.login_retain_layout)
    RelativeLayout loginRetainLayout;
    /**
     * Current screen mode, one of the three constants below. It starts in phone-code mode and
     * changes only in switchLoginWay and switchToRegister, each of which calls updateViewsForMode
     * right after.
     */
    private int mode = PHONE_CODE_MODE;

    private static int PASSWORD_MODE = 1;
    private static int PHONE_CODE_MODE = 0;
    private static int REGISTER_MODE = 2;

    /**
     * Handed to each OneLoginCallback, where it decides whether an unchecked agreement on the auth
     * page brings up the popup hint.
     */
    private final boolean privacyPopupEnabled = true;

    /**
     * Handler on the "oneLogin" HandlerThread started in onCreate; OneLoginCallback posts the
     * token check here and onDestroy quits its looper.
     */
    private Handler workHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by showProgressDialog and then reused; dismissProgressDialog hides it on
     * pause, on stop and from the one-tap callbacks.
     */
    private Dialog progressDialog;

    /**
     * Phone-code mode asks for a LOGIN code and every other mode for a REGISTER code. The
     * countdown starts as soon as the request is handed off, without waiting for a reply, and a
     * failed checkPhone leaves both the request and the countdown untouched.
     */
    private void sendVerificationCode() {
        String phone = phoneEt.getText().toString().trim();
        if (mode == PHONE_CODE_MODE) {
            if (checkPhone(phone)) {
                smsPresenter.sendCode(phone, SmsScene.LOGIN);
                verificationCodeSendView.startCountdown();
                UmengEventTracker.logEvent(LoginActivity.this, "first_login_msg_event");
            }
        } else {
            if (checkPhone(phone)) {
                smsPresenter.sendCode(phone, SmsScene.REGISTER);
                verificationCodeSendView.startCountdown();
            }
        }
    }

    private void showLoginRetain() {
        loginRetainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A second call while the dialog is already showing does nothing, so at most one progress
     * dialog is on screen.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Listener passed to the one-tap SDK. It is static and holds the login activity, the
     * presenter, the auth-page activity and two auth-page views only through weak references, so
     * keeping the listener alone does not keep them reachable.
     */
    private static class OneLoginCallback extends AbstractOneLoginListener {

        /**
         * Set in onAuthActivityCreate and null before that, which is why its readers check it for
         * null before calling get().
         */
        private WeakReference<Activity> authActivityRef;
        /**
         * This and imageRef are filled in onAuthActivityViewInit and read only by
         * onLoginButtonClick to place the agreement popup.
         */
        private WeakReference<RelativeLayout> protocolLayoutRef;
        private WeakReference<ImageView> imageRef;
        /**
         * Set by onLoginLoading and cleared by dismissLoading, so a second dismiss finds null and
         * does nothing.
         */
        private ProgressDialog loadingDialog;
        private final WeakReference<LoginActivity> loginActivityRef;
        private final boolean privacyPopupEnabled;
        private WeakReference<LoginPresenter> presenterRef;


        public OneLoginCallback(LoginActivity activity, boolean privacyPopupEnabled, LoginPresenter presenter) {
            loginActivityRef = new WeakReference<>(activity);
            this.privacyPopupEnabled = privacyPopupEnabled;
            presenterRef = new WeakReference<>(presenter);
        }

        /**
         * Runs on the worker thread that onResult posts to and forwards straight to verifyToken.
         */
        private void loginWithToken(String processId, String token, String authCode) {
            verifyToken(processId, token, authCode);
        }

        /**
         * Returns early once the login activity has been collected; otherwise it dismisses the
         * dialog from onLoginLoading and drops the reference.
         */
        private void dismissLoading() {

            if (loginActivityRef.get() == null) {
                return;
            }

            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }

        private void showAgreementToast(Context context) {
            Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show();
        }

        /**
         * Hands the SDK's process id, token and auth code to LoginPresenter.loginOneClick; the
         * outcome arrives back at onLoginSuccess or onOneLoginFailure on the activity.
         */
        private void verifyToken(String processId, String token, String authCode) {
            presenterRef.get().loginOneClick(processId, token, authCode);
        }

        /**
         * Hides the activity's own progress dialog once the SDK's auth page exists and keeps that
         * page for the popup and the loading dialog.
         */
        @Override
        public void onAuthActivityCreate(Activity activity) {
            Log.d(TAG, "当前弹起授权页面:" + activity.getClass().getSimpleName());
            LoginActivity loginActivity = loginActivityRef.get();
            if (loginActivity == null) {
                return;
            }
            loginActivity.dismissProgressDialog();
            authActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
            super.onAuthActivityResult(requestCode, resultCode, data);
        }

        /**
         * Of all the views passed in, only the protocol layout and the loading image are kept; the
         * rest are left as the theme config set them.
         */
        @Override
        public void onAuthActivityViewInit(TextView titleTv, TextView sloganTv, TextView phoneTv, TextView switchTv, TextView loginBtnTv, TextView protocolTv, CheckBox protocolCb, RelativeLayout protocolLayout, RelativeLayout authRootLayout, RelativeLayout loginBtnLayout, RelativeLayout protocolBottomLayout, LinearLayout loadingLayout, RelativeLayout logBtnClickLayout, RelativeLayout authWindowRootLayout, ImageView logoIv, ImageView loadingIv, LoadingImageView loadingImageView, GTGifView gtGifView, GTContainerWithLifecycle gtContainerWithLifecycle, GTVideoView gtVideoView, ImageView authBackImageIv, FrameLayout dialogOutFrameLayout) {
            this.protocolLayoutRef = new WeakReference<>(protocolLayout);
            imageRef = new WeakReference<>(loadingIv);
        }

        @Override
        public void onAuthWebActivityCreate(Activity authWebActivity) {
            Log.d(TAG, "当前弹起授权Web页面:" + authWebActivity.getClass().getSimpleName());
        }

        @Override
        public void onBackButtonClick() {
            super.onBackButtonClick();
            // Leaving the auth page with back also closes the login screen, if it is still there.
            LoginActivity loginActivity = loginActivityRef.get();
            if (loginActivity != null) {
                loginActivity.finish();
            }
        }

        /**
         * Acts only when the popup option is on and the agreement is unchecked. On API 24 and
         * above, an auth page in multi-window mode gets a toast instead of the popup; otherwise a
         * popup is placed above the loading image. Both tracking events are logged whenever this
         * branch is entered, even when no popup or toast appears because a view or the auth page
         * is gone.
         */
        @Override
        public void onLoginButtonClick() {
            Log.d(TAG, "当前点击了登录按钮");
            boolean privacyChecked = OneLoginHelper.with().isPrivacyChecked();
            if (privacyPopupEnabled && !privacyChecked) {
                ImageView image = imageRef.get();
                RelativeLayout protocolLayout = protocolLayoutRef.get();
                Context context = authActivityRef == null ? null : authActivityRef.get();
                if (protocolLayout != null && context != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The protocol layout's context is cast to Activity so multi-window mode
                        // can be asked of the auth page.
                        Activity authPageActivity = (Activity) protocolLayout.getContext();
                        if (authPageActivity.isInMultiWindowMode()) {
                            Log.i(TAG, "popup is not work well inMultiWindowMode");
                            showAgreementToast(context);
                            return;
                        }
                    }

                    View popupView = LayoutInflater.from(context).inflate(R.layout.layout_popup_toast, null);

                    final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // 允许外部区域点击
                    popup.setBackgroundDrawable(new ColorDrawable());
                    popup.setOutsideTouchable(true);
                    // 测量View尺寸
                    popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    // Measured with UNSPECIFIED specs before it is shown, so its height is known
                    // in time to place it above the anchor.
                    int popupHeight = popupView.getMeasuredHeight();

                    int[] protocolLocation = new int[2];
                    protocolLayout.getLocationInWindow(protocolLocation);

                    int[] imgLocation = new int[2];
                    image.getLocationInWindow(imgLocation);

                    int offsetY = ScreenUtils.dpToPx(context, 10.0F);
                    int offsetX = ScreenUtils.dpToPx(context, 40.0F);
                    // Popup top-left corner: 40dp left of the loading image, and the popup's
                    // height plus 10dp above it. Example at density 3 with the image at (300,
                    // 1500) and a 90px popup: offsetX is 120 and offsetY 30, so left is 180 and
                    // top is 1500 − 90 − 30 = 1380.
                    int offsetLeft = imgLocation[0] - offsetX;
                    int offsetTop = imgLocation[1] - popupHeight - offsetY;
                    popup.showAtLocation(image, Gravity.TOP | Gravity.START, offsetLeft, offsetTop);
                }
                UmengEventTracker.logEvent(context, "onelogin_btn_click");
                UmengEventTracker.logEvent(context, "first_login_msg_event");
            }
        }

        /**
         * Shows an indeterminate, cancelable dialog on the auth page rather than on this activity,
         * only while both activities still exist, and keeps it in loadingDialog for
         * dismissLoading.
         */
        @Override
        public void onLoginLoading() {
            Log.d(TAG, "开始加载 loading");
            LoginActivity loginActivity = loginActivityRef.get();
            final Activity activity = authActivityRef == null ? null : authActivityRef.get();
            if (loginActivity != null && activity != null) {
                loadingDialog = ProgressDialog.show(activity, null, "登录中", true, true);
            }
        }

        @Override
        public void onPrivacyCheckBoxClick(boolean checked) {
            Log.d(TAG, "当前点击了CheckBox, CheckBox 选择状态:" + checked);
        }

        @Override
        public void onPrivacyClick(String clickString, String url) {
            Log.d(TAG, "当前点击了隐私条款名为：" + clickString + "---地址为:" + url);
        }

        @Override
        public void onRequestTokenSecurityPhone(String phone) {
            super.onRequestTokenSecurityPhone(phone);
        }

        /**
         * Final SDK answer. The activity's progress dialog is hidden first in every case. Status
         * 200 hands the token off and returns with the auth page still open. The two codes in the
         * first error check only dismiss the loading dialog and return. Every other error code,
         * and any failure reading the JSON, falls through to dismiss both the loading dialog and
         * the auth page.
         */
        @Override
        public void onResult(final JSONObject obj) {
            LoginActivity loginActivity = loginActivityRef.get();
            if (loginActivity != null) {
                loginActivity.dismissProgressDialog();
            }
            try {
                int status = obj.getInt("status");

                if (status == 200) {
                    String processId = obj.getString("process_id");
                    String sdkToken = obj.getString("token");
                    // Unlike the two getString reads, optString gives an empty string instead of
                    // throwing when "authcode" is absent, so a missing auth code does not abort
                    // the success path.
                    String authCode = obj.optString("authcode");

                    if (loginActivity != null) {
                        // The token check is posted to the "oneLogin" worker thread, and the
                        // return leaves the auth page open. onLoginSuccess and
                        // onOneLoginFailure later stop the SDK loading and dismiss the page.
                        loginActivity.workHandler.post(() -> loginWithToken(processId, sdkToken, authCode));
                    }
                    return;
                } else {
                    // getString throws when "errorCode" is missing, and the catch below then leads
                    // to the same closing steps as an unlisted code.
                    String errorCode = obj.getString("errorCode");
                    if (errorCode.equals("-20301") ||
                            errorCode.equals("-20302")) {
                        dismissLoading();
                        Log.d(TAG, "用户点击返回键关闭了授权页面");
                        return;
                    } else if (errorCode.equals("-20303")) {
                        Log.d(TAG, "用户点击切换账号");
                    }
                    if (loginActivity != null) {
                        Log.d(TAG, "取号失败:" + obj.toString());
                    }
                }
            } catch (JSONException e) {
                if (loginActivity != null) {
                    Log.d(TAG, "取号失败:" + obj.toString());
                }
            }
            // Reached for every non-200 result except the two early returns, and after any JSON
            // read failure.
            dismissLoading();
            OneLoginHelper.with().dismissAuthActivity();

        }

        @Override
        public void onSwitchButtonClick() {
            super.onSwitchButtonClick();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so the lifecycle
     * methods and the callbacks can all call it freely.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Code path used for both login and sign-up through registerWithCode. An empty code gets a
     * toast; an unchecked agreement opens the agreement overlay, whose agree button checks the box
     * and runs doLogin again.
     */
    private void doVerifyCodeLogin(String phone, String inviteCode) {
        String verificationCode = verificationCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.show(R.string.input_verification_code_empty_err);
        } else if (!agreementCb.isChecked()) {
            loginAgreementFloatLayout.setVisibility(View.VISIBLE);
        } else {
            loginPresenter.registerWithCode(phone, verificationCode, inviteCode);
        }
    }

    /**
     * 根据主题构造UI配置
     */
    private OneLoginThemeConfig buildThemeConfig(int theme) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels; // px
        int screenHeight = dm.heightPixels; // px
        Log.i(TAG, "display width:" + screenWidth + " height:" + screenHeight);

        // Both values are turned into dp: the width becomes the full theme's dialog width, and the
        // navigation bar height is subtracted from that theme's vertical offsets.
        int width = ScreenUtils.pxToDp(this, screenWidth);
        int navigationBarHeightDp = ScreenUtils.pxToDp(this, getNavigationBarHeight());

        switch (theme) {
            case THEME_FULL:
                // Full theme with vertical offsets moved up by the navigation bar height in dp.
                // Example with a 48dp bar: slogan at 160 − 48 = 112, logo at 77, number at 182,
                // switch text at 232 and login button at 262; with no bar getNavigationBarHeight
                // returns 0 and the base values stand.
                return new OneLoginThemeConfig.Builder()
                        .setSlogan(true)
                        .setSloganText(getString(R.string.one_login_title, getString(R.string.app_name)))
                        .setSloganView(R.color.GOLColorNumberText, 26, 160 - navigationBarHeightDp, 0, 0)
                        .setDialogTheme(true, width, 500, 0, 0, true, true)
                        .setAuthBGImgPath("bg_dialog")
                        .setNavigationBar(Color.BLACK, UserInterfaceStyle.UNSPECIFIED, false)
                        .setAuthNavLayout(R.color.main_tab_text_press, 49, true, false)
                        .setAuthNavTextView("一键登录", Color.WHITE, 17, false, "服务条款", Color.BLACK, 17)
                        .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 40, 40, false, 8)
                        .setLogoImgView("gt_one_login", 71, 71, false, 125 - navigationBarHeightDp, 0, 0)
                        .setNumberView(R.color.GOLColorNumberText, 24, 230 - navigationBarHeightDp, 0, 0)
                        .setSwitchView("账号密码登录", R.color.main_tab_text_press, 14, false, 280 - navigationBarHeightDp, 0, 0)
                        .setLogBtnLayout("gt_one_login_btn", "gt_one_login_btn_unchecked", 290, 45, 310 - navigationBarHeightDp, 0, 0)
                        .setLogBtnTextView("本机号码一键登录", Color.WHITE, 18)
                        .setLogBtnLoadingView("", 20, 20, 12)
                        .setPrivacyUnCheckedToastText(false, "")
                        .setPrivacyCheckBox("gt_one_login_unchecked", "gt_one_login_checked", false, 24, 24, 2)//隐私条款前面的图标
                        .setPrivacyLayout(256, 0, 18, 0, true)
                        .setPrivacyClauseView(R.color.GOLColorGray, R.color.main_tab_text_press, 12)
                        .setPrivacyTextView("登录即同意", "和", "、", "并使用本机号码登录")
                        .build();
            // Dialog theme with fixed sizes and offsets and no navigation bar adjustment.
            case THEME_DIALOG:
                return new OneLoginThemeConfig.Builder()
                        .setDialogTheme(true, 314, 465, 0, 0, false, true)
                        .setAuthBGImgPath("bg_dialog")
                        .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 40, 40, false, 8)
                        .setLogoImgView("gt_one_login", 71, 71, false, 60, 0, 0)
                        .setSloganView(R.color.GOLColorGray, 10, 270, 0, 0)
                        .setNumberView(R.color.GOLColorNumberText, 24, 125, 0, 0)
                        .setSwitchView("切换账号", R.color.colorPrimary, 14, false, 165, 0, 0)
                        .setLogBtnLayout("gt_one_login_btn", "gt_one_login_btn_unchecked", 268, 45, 220, 0, 0)
                        .setLogBtnTextView("本机号码一键登录", Color.WHITE, 18)
                        .setLogBtnLoadingView("", 20, 20, 12)
                        .setPrivacyLayout(256, 0, 1, 0, true)
                        .build();
            // Simple theme with fixed offsets, a transparent status bar, bold and normal clause
            // typefaces, custom privacy clause text and a horizontal shake style.
            case THEME_SIMPLE:
                return new OneLoginThemeConfig.Builder()
                        .setStatusBar(Color.TRANSPARENT, UserInterfaceStyle.UNSPECIFIED, true)
                        .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 40, 40, false, 8)
                        .setLogBtnLayout("gt_one_login_btn", "gt_one_login_btn_unchecked", 290, 45, 310, 0, 0)
                        .setLogBtnTextView("本机号码一键登录", Color.WHITE, 18)
                        .setLogBtnLoadingView("", 20, 20, 12)
                        .setPrivacyLayout(280, 400, 0, 0, true)
                        .setPrivacyCheckBox("gt_one_login_unchecked", "gt_one_login_checked", false, 9, 9, 2)
                        .setPrivacyClauseView(Color.parseColor("#80838A"), Color.parseColor("#FFC800"), 12)
                        .setPrivacyClauseViewTypeface(
                                Typeface.defaultFromStyle(Typeface.BOLD),
                                Typeface.defaultFromStyle(Typeface.NORMAL))
                        .setPrivacyClauseTextStrings("我已阅读并同意",
                                "产品概述", "https://docs.geetest.com/onelogin/overview/prodes/", "",
                                "和", "", "", "并使用本机号码登录")
                        .setPrivacyAddFrenchQuotes(true)
                        .setProtocolShakeStyle(ProtocolShakeStyle.SHAKE_HORIZONTAL)

                        .build();
            // Any other theme value sets only a loading icon and the back image on the builder.
            default:
                return new OneLoginThemeConfig.Builder()
                        .setLogBtnLoadingView("loading_icon", 20, 20, 12)
                        .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 40, 40, false, 8)
                        .build();
        }
    }

    public static void navigateToLogin() {
        ARouter.getInstance().build("/app/login").navigation();
    }

    /**
     * Runs on every layout pass of the root view, moving inputLayout up 56dp when the keyboard
     * appears and back down when it leaves; keyboardVisible makes each change animate only once.
     */
    private void registerKeyboardListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                int screenHeight = rootView.getRootView().getHeight();
                // Example: a root height of 2000 and a visible frame ending at 1200 give 800,
                // above 2000 × 0.15 = 300, so the keyboard counts as shown.
                int keypadHeight = screenHeight - r.bottom;

                // The keyboard counts as shown once it covers more than 15% of the root view
                boolean isVisible = keypadHeight > screenHeight * 0.15;

                // Layout passes are frequent, and returning while the state is unchanged keeps the
                // animation from restarting on each one.
                if (isVisible == keyboardVisible) {
                    return;
                }

                keyboardVisible = isVisible;

                int offset = DensityUtil.dp2px(56f);
                if (isVisible) {
                    // Each animation starts from a fixed value, 0 or −offset, rather than from the
                    // current translation.
                    ObjectAnimator.ofFloat(inputLayout, "translationY", 0f, -offset).start();
                } else {
                    ObjectAnimator.ofFloat(inputLayout, "translationY", -offset, 0f).start();
                }
            }
        });
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The fragment receives the activity's result: onLoginSuccess sets RESULT_OK, and every other
     * way out leaves the default canceled result.
     */
    public static void startActivityForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LoginActivity.class), requestCode);
    }

    /**
     * Last keyboard state seen by the layout listener; it starts false, so the first pass with the
     * keyboard up animates.
     */
    private boolean keyboardVisible = false;

    @OnClick({R.id.back_btn, R.id.register_tv, R.id.login_btn,
            R.id.verification_code_send_view, R.id.login_way_tv, R.id.register_top_tv, R.id.forget_password_tv,
            R.id.action_service, R.id.login_retain_close_tv, R.id.login_retain_get_tv, R.id.login_agree_tv,
            R.id.login_disagree_tv, R.id.one_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back in the title bar shows the retain overlay instead of leaving.
            case R.id.back_btn:
                showLoginRetain();
                break;
            // Both go through switchLoginWay, which from register mode returns to phone-code mode.
            case R.id.register_top_tv:
            case R.id.login_way_tv:
                switchLoginWay();
                break;
            // The box is checked before doLogin so its agreement check passes; the overlay is
            // hidden afterwards.
            case R.id.login_agree_tv:
                agreementCb.setChecked(true);
                doLogin();
                loginAgreementFloatLayout.setVisibility(View.GONE);
                break;
            case R.id.login_disagree_tv:
                loginAgreementFloatLayout.setVisibility(View.GONE);
                break;
            case R.id.login_btn:
                doLogin();
                UmengEventTracker.logEvent(LoginActivity.this, "login_btn_click");
                break;
            case R.id.forget_password_tv:
                PhoneVerifyActivity.startPhoneVerify(LoginActivity.this, PhoneVerifyType.RESET_PASSWORD);
                UmengEventTracker.logEvent(LoginActivity.this, "login_forget_password_click");
                break;
            case R.id.register_tv:
                switchToRegister();
                UmengEventTracker.logEvent(LoginActivity.this, "register_btn_click");
                UmengEventTracker.logEvent(LoginActivity.this, "first_register_event");
                break;
            case R.id.verification_code_send_view:
                sendVerificationCode();
                break;
            case R.id.action_service:
                AiCustomerActivity.launch();
                UmengEventTracker.logEvent(LoginActivity.this, "login_service_click");
                break;
            // Hides the overlay and logs the registration events; the mode and the screen stay as
            // they are.
            case R.id.login_retain_get_tv:
                loginRetainLayout.setVisibility(View.GONE);
                UmengEventTracker.logEvent(LoginActivity.this, "register_btn_click");
                UmengEventTracker.logEvent(LoginActivity.this, "first_register_event");
                break;
            case R.id.login_retain_close_tv:
                finish();
                break;
            case R.id.one_login_btn:
                // One-tap login starts only when SwitchManager reports isTradeVisible().
                if (SwitchManager.getInstance().isTradeVisible()) {
                    requestOneLoginToken(LoginActivity.this);
                }
                break;
        }
    }

    /**
     * Shows the invite-code row only when InviteUtils.isLaxinChannel() is true; called from
     * initView and from updateViewsForMode in phone-code mode.
     */
    protected void updateInviteCodeVisibility() {
        if (InviteUtils.isLaxinChannel()) {
            inviteCodeLayout.setVisibility(View.VISIBLE);
            inviteCodeLine.setVisibility(View.VISIBLE);
        } else {
            inviteCodeLayout.setVisibility(View.GONE);
            inviteCodeLine.setVisibility(View.GONE);
        }
    }

    /**
     * Empty and malformed numbers each get their own toast and return false, and every caller
     * stops there.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.input_phone_empty_err));
            return false;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show(getString(R.string.input_phone_wrong_err));
            return false;
        }
        return true;
    }

    /**
     * Checks the phone once, then dispatches on mode; the register path checks the phone a second
     * time on its own.
     */
    private void doLogin() {
        String phone = phoneEt.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }

        if (mode == PHONE_CODE_MODE) {
            String inviteCode = inviteCodeEt.getText().toString().trim();
            doVerifyCodeLogin(phone, inviteCode);
        } else if (mode == PASSWORD_MODE) {
            doPasswordLogin(phone);
        } else {
            doRegister();
        }
    }

    /**
     * Checks run in order and stop at the first failure: code present, password present, trimmed
     * password 6 to 20 characters, agreement checked. Example: a 5-character password gets the
     * illegal-password toast, while 6 and 20 characters both pass.
     */
    private void doRegister() {
        String phone = phoneEt.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        String verificationCode = verificationCodeEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        String inviteCode = inviteCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.show(R.string.input_verification_code_empty_err);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.input_password_empty_err);
        } else if (password.length() < 6 || password.length() > 20) {
            ToastUtils.show(R.string.input_password_illegal_err);
        } else if (!agreementCb.isChecked()) {
            loginAgreementFloatLayout.setVisibility(View.VISIBLE);
        } else {
            loginPresenter.registerWithPhone(phone, password, verificationCode, inviteCode);
        }
    }

    /**
     * Password login checks only that the trimmed password is not empty; there is no length rule
     * here, unlike doRegister.
     */
    private void doPasswordLogin(String phone) {
        String password = passwordEt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.input_password_empty_err);
        } else if (!agreementCb.isChecked()) {
            loginAgreementFloatLayout.setVisibility(View.VISIBLE);
        } else {
            loginPresenter.loginWithPassword(phone, password);
        }
    }

    /**
     * Clears the code and password fields on every switch so text never carries over between
     * modes. Each branch sets the full set of titles, links, fields and buttons; register mode
     * always hides the top image, while the other two follow the trade switch through
     * updateTopImage.
     */
    private void updateViewsForMode() {
        verificationCodeEt.setText("");
        passwordEt.setText("");
        if (mode == PHONE_CODE_MODE) {
            titleTv.setText(R.string.login_register);
            loginWayTv.setText(R.string.password_login);
            loginWayTv.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.GONE);
            verificationCodeLayout.setVisibility(View.VISIBLE);
            forgetPasswordTv.setVisibility(View.GONE);
            registerTv.setVisibility(View.VISIBLE);
            loginBtn.setText(R.string.login);
            updateTopImage();
            registerTopTv.setVisibility(View.GONE);
            updateInviteCodeVisibility();
        } else if (mode == PASSWORD_MODE) {
            titleTv.setText(R.string.password_login);
            loginWayTv.setText(R.string.login_register);
            loginWayTv.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            verificationCodeLayout.setVisibility(View.GONE);
            forgetPasswordTv.setVisibility(View.VISIBLE);
            inviteCodeLayout.setVisibility(View.GONE);
            inviteCodeLine.setVisibility(View.GONE);
            registerTv.setVisibility(View.GONE);
            loginBtn.setText(R.string.login);
            updateTopImage();
            registerTopTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(R.string.register_account);
            loginWayTv.setText(R.string.login_register);
            loginWayTv.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            verificationCodeLayout.setVisibility(View.VISIBLE);
            forgetPasswordTv.setVisibility(View.GONE);
            inviteCodeLayout.setVisibility(View.GONE);
            inviteCodeLine.setVisibility(View.GONE);
            registerTv.setVisibility(View.GONE);
            loginBtn.setText(R.string.register_and_login);
            topImg.setVisibility(View.GONE);
            registerTopTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles between phone-code and password mode; any mode other than phone-code, register
     * included, goes to phone-code. The tracked "type" names the mode being switched to.
     */
    private void switchLoginWay() {
        Map<String, String> params = new HashMap<>();
        if (mode == PHONE_CODE_MODE) {
            mode = PASSWORD_MODE;
            params.put("type", "password");

        } else {
            mode = PHONE_CODE_MODE;
            params.put("type", "phonecode");

        }
        updateViewsForMode();
        UmengEventTracker.logEventWithParams(this, "login_way_change_click", params);

    }

    /**
     * Register mode is entered only here, and leaving it goes through switchLoginWay.
     */
    private void switchToRegister() {
        mode = REGISTER_MODE;
        updateViewsForMode();
    }

    /**
     * Top image follows SwitchManager's trade switch; called on mode changes, in initView and on
     * each TradeHideEvent.
     */
    private void updateTopImage() {
        topImg.setVisibility(SwitchManager.getInstance().isTradeVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Zero transition resources turn off the exit animation for every finish, including those from
     * onLoginSuccess and onRegisterSuccess.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initView() {
        // Order matters here: updateViewsForMode sets registerTv in phone-code mode, and the
        // trade-switch block at the end then overrides registerTv and the service icon.
        StatusBarUtils.setLightMode(this, true);
        updateTopImage();

        FloatImgInfo floatImgInfo = AppSession.getInstance().getFloatImgInfo();
        // The remote register-page image replaces the top image's picture only when a URL is set;
        // its visibility still comes from updateTopImage.
        if (floatImgInfo != null && !TextUtils.isEmpty(floatImgInfo.getRegisterPage())) {
            GlideHelper.with(this).load(floatImgInfo.getRegisterPage()).into(topImg);
        }

        verificationCodeSendView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        verificationCodeSendView.setSendAgainStrResId(R.string.send_verification_code_again_simple);
        updateViewsForMode();

        // Swaps between plain and masked password text, then moves the cursor to the end of any
        // existing text so typing goes on from there.
        showPasswordCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (!passwordEt.getText().toString().isEmpty()) {
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                }
            }
        });
        // Links are placed by character offsets into string resources, so the offsets must follow
        // the resource text: the agreement link covers the last six characters, such as 14 to 20
        // in a 20-character string, and the privacy link covers characters 7 to 12, since the end
        // index 13 is exclusive.
        SpannableString agreementSpannableString = new SpannableString(getString(R.string.register_agreement));
        agreementSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.start(ApiConfig.ApiUrls.USER_AGREEMENT, getString(R.string.user_agreement), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FF5455));
            }
        }, agreementSpannableString.length() - 6, agreementSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.start(ApiConfig.ApiUrls.PRIVACY_STATEMENT, getString(R.string.privacy_statement), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FF5455));
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTv.setText(agreementSpannableString);
        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        // In the dialog text the agreement link runs from length − 21 to length − 15, such as 29
        // to 35 in a 50-character string, and the privacy link covers characters 25 to 30.
        SpannableString dialogAgreementSpannableString = new SpannableString(getString(R.string.login_agreement_dialog));
        dialogAgreementSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.start(ApiConfig.ApiUrls.USER_AGREEMENT, getString(R.string.user_agreement), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FF5455));
            }
        }, dialogAgreementSpannableString.length() - 21, dialogAgreementSpannableString.length() - 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogAgreementSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.start(ApiConfig.ApiUrls.PRIVACY_STATEMENT, getString(R.string.privacy_statement), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FF5455));
            }
        }, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogAgreementContent.setText(dialogAgreementSpannableString);
        dialogAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());
        updateInviteCodeVisibility();

        // At start the register link and the service icon follow the trade switch;
        // onTradeHideChangeEvent later updates only the top image.
        if (SwitchManager.getInstance().isTradeVisible()) {
            registerTv.setVisibility(View.VISIBLE);
            actionService.setVisibility(View.VISIBLE);
        } else {
            registerTv.setVisibility(View.GONE);
            actionService.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取虚拟键盘高度
     *
     * @return int
     */
    public int getNavigationBarHeight() {
        // Reads the platform's "navigation_bar_height" dimen and returns 0 when the resource is
        // missing or hasNavigationBar says there is no bar.
        Resources resources = getResources();
        int identifier = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height = 0;
        if (identifier > 0 && hasNavigationBar()) {
            height = resources.getDimensionPixelSize(identifier);
        }
        return height;
    }

    @Override
    public void onOneLoginFailure() {
        // Stops the SDK loading, closes the auth page that onResult left open after a 200 status,
        // and registers the SDK again.
        OneLoginHelper.with().stopLoading();
        OneLoginHelper.with().dismissAuthActivity();
        OneLoginHelper.with().register("YOUR_ONELOGIN_APP_ID");
    }

    @Override
    public void onError() {
        // Stops the countdown that sendVerificationCode started when the code was requested.
        verificationCodeSendView.stopCountdown();
    }

    @Override
    public void onLoginSuccess() {
        // If reading the WLAN MAC address throws, the cache reset and the stored "mac" value are
        // skipped. The app start is still reported, and push init, SDK cleanup and RESULT_OK still happen.
        try {
            String address = SystemUtils.getWlanMacAddress();
            ApiConfig.cachedMacAddress = null;
            SpUtils.putString("mac", address);
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached both from the presenter and through LoginStateEvent, so every part of this
        // method runs on either path.
        loginPresenter.reportAppStart();
        PushHelper.init(getApplicationContext());
        // These close the SDK loading and the auth page that onResult leaves open after a 200
        // status.
        OneLoginHelper.with().stopLoading();
        OneLoginHelper.with().dismissAuthActivity();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPhoneAlreadyRegistered() {
        // The registration conflict dialog offers only a cancel button, which closes it; the
        // screen stays in its current mode.
        new CommonDialog(this)
                .setTitle(R.string.register_fail)
                .setMessage(R.string.register_trade_account_exist_tips)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onRegisterSuccess() {
        // Finishes without setting a result, unlike onLoginSuccess.
        finish();
    }

    @Override
    public void onVerificationCodeSent(String phone) {
    }

    /**
     * 判断虚拟键盘是否可用
     *
     * @return boolean
     */
    public boolean hasNavigationBar() {
        // Compares the full display size with the size the app gets; any difference in width or
        // height counts as a bar. Example: a real height of 2400 against 2270 returns true.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dmRealScreen = new DisplayMetrics();
        display.getRealMetrics(dmRealScreen);

        int hRealScreen = dmRealScreen.heightPixels;
        int wRealScreen = dmRealScreen.widthPixels;

        DisplayMetrics dmScreen = new DisplayMetrics();
        display.getMetrics(dmScreen);

        int hScreen = dmScreen.heightPixels;
        int wScreen = dmScreen.widthPixels;

        return wRealScreen - wScreen > 0 || hRealScreen - hScreen > 0;
    }

    @Override
    public void onBackPressed() {
        // Back toggles the retain overlay and never calls super, so the back key alone never
        // closes the screen; closing goes through the overlay's close button.
        if (loginRetainLayout.getVisibility()==View.VISIBLE){
            loginRetainLayout.setVisibility(View.GONE);
        }else {
            showLoginRetain();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A switch refresh is requested before super.onCreate; views that read isTradeVisible
        // later use whatever SwitchManager holds at that moment.
        SwitchManager.getInstance().requestSwitches();
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both subscriber methods receive events
        // for the activity's whole life.
        EventBus.getDefault().register(this);
        // Dedicated looper thread for the one-tap token check; workHandler has to exist before a
        // OneLoginCallback posts to it.
        HandlerThread handlerThread = new HandlerThread("oneLogin");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());


        UmengEventTracker.logEvent(LoginActivity.this, "login_show_event");
        UmengEventTracker.logEvent(LoginActivity.this, "first_login_event");
    }

    /**
     * 开启一键登录
     */
    public void requestOneLoginToken(Context context) {
        // The activity's progress dialog is shown only when the SDK reports no valid pre-fetched
        // token; onAuthActivityCreate or onResult hides it again.
        if (!OneLoginHelper.with().isPreGetTokenResultValidate()) {
            showProgressDialog();
        }

        // Each request gets a new callback carrying the current presenter and the popup flag.
        OneLoginHelper.with().requestToken(buildThemeConfig(THEME_FULL),
                new OneLoginCallback(this, privacyPopupEnabled, loginPresenter));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // quitSafely lets tasks already due finish, drops later ones, and then the thread ends.
        workHandler.getLooper().quitSafely();
    }

    @Subscribe
    public void onLoginStateChangeEvent(LoginStateEvent loginEvent) {
        if (loginEvent.isLogin()) {
            onLoginSuccess();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and stop both hide the progress dialog so it does not stay up once this screen
        // leaves the foreground.
        dismissProgressDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgressDialog();
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeHideChangeEvent(TradeHideEvent event) {
        updateTopImage();
    }
}
