/*
 * Shows a consent dialog that cannot be cancelled: it fills the welcome and tip texts with the app
 * name, turns two bracketed phrases in the second tip into colored links to the user agreement and
 * privacy pages, and logs that the dialog appeared. Declining logs a click event and ends the
 * process; accepting calls the listener given to showDialog, dismisses, then logs. The listener
 * lives in a static field set by showDialog and cleared in onDestroy.
 */
package com.valvidex.invest.modules.about;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.net.ApiConfig;
import com.syw.base.app.BaseDialog;
import com.syw.base.common.text.SpanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私声明弹框
 */
public class PrivacyStatementDialog extends BaseDialog {

    @BindView(R.id.welcome_tv)
    TextView welcomeTv;
    @BindView(R.id.tips1_tv)
    TextView tips1Tv;
    @BindView(R.id.tips2_tv)
    TextView tips2Tv;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Static, so it is shared by all instances and each showDialog call replaces the previous
     * listener.
     */
    private static ConfirmListener confirmListener;

    public static void showDialog(FragmentManager fragmentManager, ConfirmListener confirmListener) {
        PrivacyStatementDialog.confirmListener = confirmListener;
        PrivacyStatementDialog privacyStatementDialog = new PrivacyStatementDialog();
        privacyStatementDialog.show(fragmentManager, PrivacyStatementDialog.class.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the static reference keeps the listener, and whatever it captures, from
        // outliving the dialog.
        confirmListener = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy_statement_tips;
    }

    @Override
    protected void configureDialog() {
        String appName = getString(R.string.app_name);

        welcomeTv.setText(getString(R.string.privacy_statement_welcome, appName));
        tips1Tv.setText(getString(R.string.privacy_statement_tips1, appName));
        // Lets the long first tip scroll inside its own TextView.
        tips1Tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        String tips2 = getString(R.string.privacy_statement_tips2);
        SpannableString spannableString = new SpannableString(tips2);
        // Each click span opens the matching page in the in-app browser, the same targets the
        // about screen uses.
        SpanUtils.setClickSpan(spannableString, tips2, "《用户协议》",
            ContextCompat.getColor(getContext(), R.color.color_blue), (v) -> {
                // 打开应用的用户协议界面
                openUserAgreement(v);
        });
        SpanUtils.setClickSpan(spannableString, tips2, "《隐私政策》",
            ContextCompat.getColor(getContext(), R.color.color_blue), (v) -> {
                // 打开应用的隐私声明界面
                openPrivacyStatement(v);
        });
        tips2Tv.setText(spannableString);
        // Without LinkMovementMethod the click spans would not receive taps.
        tips2Tv.setMovementMethod(LinkMovementMethod.getInstance());

        UmengEventTracker.logEvent(getContext(), "privacy_bounce_event");
        // Back presses and outside taps do nothing, so the user must pick one of the two buttons.
        setCancelable(false);
    }

    private void openUserAgreement(View view) {
        BrowserActivity.start(ApiConfig.ApiUrls.USER_AGREEMENT, getString(R.string.user_agreement), false);
    }

    private void openPrivacyStatement(View view) {
        BrowserActivity.start(ApiConfig.ApiUrls.PRIVACY_STATEMENT, getString(R.string.privacy_statement), false);
    }

    @Override
    protected void afterViewCreated() {

    }

    @OnClick({R.id.no_btn, R.id.ok_btn})
    public void onViewClicked(View view) {
        Map<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.no_btn:
                map.put("btn", "");
                // Logged here because System.exit ends the process, so the shared log call at the
                // end never runs on this path.
                UmengEventTracker.logEventWithParams(getContext(), "privacy_statement_click", map);
                System.exit(0);
                break;
            case R.id.ok_btn:
                map.put("btn", "yes");
                // The listener may be null if showDialog was given null or the dialog was already
                // destroyed.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
        }
        // Reached only from the accept path, logging the click with the yes value.
        UmengEventTracker.logEventWithParams(getContext(), "privacy_statement_click", map);
    }
}
