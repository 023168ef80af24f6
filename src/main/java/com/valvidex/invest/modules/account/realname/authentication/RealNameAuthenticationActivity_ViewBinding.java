/*
 * Wires the activity's view fields and click handling from a root view, and undoes that in unbind.
 * The constructor looks up each required id, failing if a view is missing or of the wrong type,
 * and assigns it to the activity field. Six clickable views get a debouncing listener that
 * forwards to onViewClicked, and they are also kept in this object's own fields. unbind clears the
 * target, nulls each view field and removes every listener, so it may run only once, after the
 * views are no longer used.
 */
package com.valvidex.invest.modules.account.realname.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.syw.base.views.VerificationCodeSendView;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this first; a null value marks the binding as already released.
     */
    private RealNameAuthenticationActivity target;
    /**
     * The clickable views are kept here because back_iv and continue_tv have no activity field,
     * and unbind needs every one of the six to remove its listener.
     */
    private View sendCodeView;
    private View continueView;
    private View backView;
    private View bankNameView;
    private View commitView;
    private View scanView;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     */
    @UiThread
    public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target, View source) {
        this.target = target;
        // Reused for each clickable view: it is found untyped, cast to the field type where there
        // is a field, remembered, then given a listener.
        View view;
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.smsCodeTipsTv = Utils.findRequiredView(source, R.id.sms_code_tips_tv, "field 'smsCodeTipsTv'");
        target.smsCodeLayout = Utils.findRequiredView(source, R.id.sms_code_layout, "field 'smsCodeLayout'");
        target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.verification_code_send_view, "field 'verificationCodeSendView' and method 'onViewClicked'");
        target.verificationCodeSendView = Utils.castView(view, R.id.verification_code_send_view, "field 'verificationCodeSendView'", VerificationCodeSendView.class);
        sendCodeView = view;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding,
        // so a rapid double tap on send or commit does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
        target.identityNumEt = Utils.findRequiredViewAsType(source, R.id.identity_num_et, "field 'identityNumEt'", EditText.class);
        target.bankCardNumEt = Utils.findRequiredViewAsType(source, R.id.bank_card_num_et, "field 'bankCardNumEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bank_name_tv, "field 'bankNameTv' and method 'onViewClicked'");
        target.bankNameTv = Utils.castView(view, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
        bankNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tipsTitleTv = Utils.findRequiredViewAsType(source, R.id.tips_title_tv, "field 'tipsTitleTv'", TextView.class);
        target.tipsContentTv = Utils.findRequiredViewAsType(source, R.id.tips_content_tv, "field 'tipsContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", AppCompatButton.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.realNameFloatLayout = Utils.findRequiredViewAsType(source, R.id.real_name_float_layout, "field 'realNameFloatLayout'", ConstraintLayout.class);
        // The scan id is cast to TextView, so the layout's view with that id must be a TextView or
        // binding throws.
        view = Utils.findRequiredView(source, R.id.scan_bank_card_iv, "field 'scanBankCardTv' and method 'onViewClicked'");
        target.scanBankCardTv = Utils.castView(view, R.id.scan_bank_card_iv, "field 'scanBankCardTv'", TextView.class);
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bindCardTipsIv = Utils.findRequiredViewAsType(source, R.id.bind_card_tips_iv, "field 'bindCardTipsIv'", ImageView.class);
        // back_iv and continue_tv are looked up only for their clicks; no activity field receives
        // them.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_tv, "method 'onViewClicked'");
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        RealNameAuthenticationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so a repeated call fails fast instead of clearing
        // again.
        this.target = null;
        target.phoneEt = null;
        target.smsCodeTipsTv = null;
        target.smsCodeLayout = null;
        target.smsCodeEt = null;
        target.verificationCodeSendView = null;
        target.realNameEt = null;
        target.identityNumEt = null;
        target.bankCardNumEt = null;
        target.bankNameTv = null;
        target.tipsTitleTv = null;
        target.tipsContentTv = null;
        target.commitBtn = null;
        target.realNameFloatLayout = null;
        target.scanBankCardTv = null;
        target.bindCardTipsIv = null;
        // Each listener captures the activity, so removing it drops the views' references back to
        // the activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        bankNameView.setOnClickListener(null);
        bankNameView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        backView.setOnClickListener(null);
        backView = null;
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
