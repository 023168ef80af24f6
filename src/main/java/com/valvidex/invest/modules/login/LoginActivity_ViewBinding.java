/*
 * Binds LoginActivity's views from a layout tree and later releases them. The constructor looks up
 * each required view by id and stores it in the activity's field. For each clickable view it
 * attaches a debouncing listener that forwards to the activity's single onViewClicked handler, and
 * it keeps its own reference to that view. unbind reverses this: it nulls the activity fields,
 * detaches each listener through the kept references, and can run only once per binding.
 */
package com.valvidex.invest.modules.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.syw.base.views.VerificationCodeSendView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null here marks the binding as already
     * released.
     */
    private LoginActivity target;

    /**
     * These thirteen references exist only so unbind can detach the listeners. Six of them (back,
     * one-login, disagree, agree, retain close and retain get) have no matching activity field at
     * all.
     */
    private View verificationCodeSendView;
    private View loginWayView;
    private View forgetPasswordView;
    private View registerView;
    private View actionServiceView;
    private View loginBtnView;
    private View registerTopView;
    private View backBtnView;
    private View oneLoginBtnView;
    private View loginDisagreeView;
    private View loginAgreeView;
    private View loginRetainCloseView;
    private View loginRetainGetView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source may be any view that contains the login layout. target is final because every
     * anonymous listener below captures it and calls back into it.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused scratch variable that carries each clickable view from lookup to cast, field
        // store and listener setup before moving to the next id.
        View view;
        // findRequiredView throws IllegalStateException naming the description string when the id
        // is absent from source, so a layout missing any of these views fails here instead of
        // leaving a null field.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        // findRequiredViewAsType also checks the view's class, so a view with this id but of
        // another type raises IllegalStateException here instead of a ClassCastException later.
        target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.inputLayout = Utils.findRequiredView(source, R.id.input_layout, "field 'inputLayout'");
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'inviteCodeEt'", EditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
        target.showPasswordCb = Utils.findRequiredViewAsType(source, R.id.show_password_cb, "field 'showPasswordCb'", CheckBox.class);
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", RelativeLayout.class);
        target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEt'", EditText.class);
        // For views that are both a field and a click target, the view is fetched once untyped,
        // then cast for the field, and the untyped reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.verification_code_send_view, "field 'verificationCodeSendView' and method 'onViewClicked'");
        target.verificationCodeSendView = Utils.castView(view, R.id.verification_code_send_view, "field 'verificationCodeSendView'", VerificationCodeSendView.class);
        verificationCodeSendView = view;
        // DebouncingOnClickListener drops clicks that arrive before its shared re-enable post runs
        // on the main thread, so a quick double tap on any bound view reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view itself, so onViewClicked has to tell the
                // thirteen sources apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.verificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.verification_code_layout, "field 'verificationCodeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.login_way_tv, "field 'loginWayTv' and method 'onViewClicked'");
        target.loginWayTv = Utils.castView(view, R.id.login_way_tv, "field 'loginWayTv'", TextView.class);
        loginWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Follows the same fetch, cast, keep and listen pattern as verificationCodeSendView; only
        // the id, the field type and the stored reference change.
        view = Utils.findRequiredView(source, R.id.forget_password_tv, "field 'forgetPasswordTv' and method 'onViewClicked'");
        target.forgetPasswordTv = Utils.castView(view, R.id.forget_password_tv, "field 'forgetPasswordTv'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.inviteCodeLayout = Utils.findRequiredViewAsType(source, R.id.invite_code_layout, "field 'inviteCodeLayout'", RelativeLayout.class);
        target.inviteCodeLine = Utils.findRequiredView(source, R.id.invite_code_line, "field 'inviteCodeLine'");
        view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
        target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_service, "field 'actionService' and method 'onViewClicked'");
        target.actionService = Utils.castView(view, R.id.action_service, "field 'actionService'", ImageView.class);
        actionServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These are fields only. No listener is attached, so unbind just nulls them.
        target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
        target.agreementCb = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'agreementCb'", CheckBox.class);
        target.loginAgreementFloatLayout = Utils.findRequiredViewAsType(source, R.id.login_agreement_float_layout, "field 'loginAgreementFloatLayout'", RelativeLayout.class);
        target.loginRetainLayout = Utils.findRequiredViewAsType(source, R.id.login_retain_layout, "field 'loginRetainLayout'", RelativeLayout.class);
        target.dialogAgreementContent = Utils.findRequiredViewAsType(source, R.id.dialog_agreement_content, "field 'dialogAgreementContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", AppCompatButton.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_top_tv, "field 'registerTopTv' and method 'onViewClicked'");
        target.registerTopTv = Utils.castView(view, R.id.register_top_tv, "field 'registerTopTv'", TextView.class);
        registerTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method: this view gets a listener but is never stored on
        // the activity, so backBtnView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_login_btn, "method 'onViewClicked'");
        oneLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The disagree and agree views, like the two retain views after them, are wired the same
        // way: listener only, no activity field.
        view = Utils.findRequiredView(source, R.id.login_disagree_tv, "method 'onViewClicked'");
        loginDisagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_agree_tv, "method 'onViewClicked'");
        loginAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_retain_close_tv, "method 'onViewClicked'");
        loginRetainCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_retain_get_tv, "method 'onViewClicked'");
        loginRetainGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The target is read and cleared before anything else, so a second call throws instead of
     * touching the activity again.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls all 25 activity fields set in the constructor, so the activity no longer holds
        // views from the released layout.
        target.rootView = null;
        target.topImg = null;
        target.titleTv = null;
        target.inputLayout = null;
        target.phoneEt = null;
        target.inviteCodeEt = null;
        target.passwordEt = null;
        target.showPasswordCb = null;
        target.passwordLayout = null;
        target.verificationCodeEt = null;
        target.verificationCodeSendView = null;
        target.verificationCodeLayout = null;
        target.loginWayTv = null;
        target.forgetPasswordTv = null;
        target.inviteCodeLayout = null;
        target.inviteCodeLine = null;
        target.registerTv = null;
        target.actionService = null;
        target.agreementTv = null;
        target.agreementCb = null;
        target.loginAgreementFloatLayout = null;
        target.loginRetainLayout = null;
        target.dialogAgreementContent = null;
        target.loginBtn = null;
        target.registerTopTv = null;

        // Each anonymous listener captured target, so removing it drops the view's path back to
        // the activity; the kept references are then nulled as well.
        verificationCodeSendView.setOnClickListener(null);
        verificationCodeSendView = null;
        loginWayView.setOnClickListener(null);
        loginWayView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        actionServiceView.setOnClickListener(null);
        actionServiceView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        registerTopView.setOnClickListener(null);
        registerTopView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        oneLoginBtnView.setOnClickListener(null);
        oneLoginBtnView = null;
        loginDisagreeView.setOnClickListener(null);
        loginDisagreeView = null;
        loginAgreeView.setOnClickListener(null);
        loginAgreeView = null;
        loginRetainCloseView.setOnClickListener(null);
        loginRetainCloseView = null;
        loginRetainGetView.setOnClickListener(null);
        // After this every field of the binding is null, so the instance holds nothing and cannot
        // be reused.
        loginRetainGetView = null;
    }
}
