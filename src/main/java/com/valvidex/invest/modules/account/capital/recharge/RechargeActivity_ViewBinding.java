/*
 * Butter Knife binding for RechargeActivity. The constructor looks up each view by id, stores it
 * into the activity's fields and puts a debouncing click listener on seven views, all calling
 * onViewClicked. Views used only for clicks have no activity field and are kept here instead.
 * unbind reverses this once: it forgets the target, nulls the activity fields and detaches the
 * listeners, so a second call throws.
 */
package com.valvidex.invest.modules.account.capital.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.valvidex.invest.R;

/**
 * Binds the recharge screen's views by id and routes the clicks of its buttons and overlays to
 * onViewClicked.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private RechargeActivity target;
    /**
     * Kept only so unbind can clear each view's listener.
     */
    private View view_recharge_rule_tv;
    private View view_recharge_btn;
    private View view_recharge_continue_iv;
    private View view_recharge_close_iv;
    private View view_rule_close_iv;
    private View view_rule_tips_tv;
    private View view_rule_tips_close_iv;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // With no root given, the window's decor view is searched, so the layout must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        this.target = target;
        // Reused for every view that needs both a field and a listener.
        View view;
        // A required lookup: a missing id or a view of another type throws, and the quoted text
        // names the field in that error.
        target.amountRv = Utils.findRequiredViewAsType(source, R.id.amount_rv, "field 'amountRv'", RecyclerView.class);
        target.payChannelRv = Utils.findRequiredViewAsType(source, R.id.pay_way_rv, "field 'payChannelRv'", RecyclerView.class);
        // Found once as a plain View so the same object serves the typed field, the kept reference
        // and the listener.
        view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
        target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", TextView.class);
        view_recharge_btn = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked,
        // which receives the clicked view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tipsTitleTv = Utils.findRequiredViewAsType(source, R.id.tips_title_tv, "field 'tipsTitleTv'", TextView.class);
        target.tipsContentTv = Utils.findRequiredViewAsType(source, R.id.tips_content_tv, "field 'tipsContentTv'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", UltraViewPager.class);
        target.tvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips, "field 'tvRechargeTips'", TextView.class);
        target.mRechargeRuleFloatCsl = Utils.findRequiredViewAsType(source, R.id.csl_rule_float, "field 'mRechargeRuleFloatCsl'", ConstraintLayout.class);
        // Same field-plus-click pattern as the recharge button, for the rule text.
        view = Utils.findRequiredView(source, R.id.recharge_rule_tv, "field 'mRechargeRuleTv' and method 'onViewClicked'");
        target.mRechargeRuleTv = Utils.castView(view, R.id.recharge_rule_tv, "field 'mRechargeRuleTv'", TextView.class);
        view_recharge_rule_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRechargeActivityTips = Utils.findRequiredViewAsType(source, R.id.recharge_activity_tips, "field 'mRechargeActivityTips'", RelativeLayout.class);
        target.rechargeFloatIv = Utils.findRequiredViewAsType(source, R.id.recharge_float_iv, "field 'rechargeFloatIv'", ImageView.class);
        target.rechargeFloatLayout = Utils.findRequiredViewAsType(source, R.id.recharge_float_layout, "field 'rechargeFloatLayout'", ConstraintLayout.class);
        // No activity field for this one: the view is bound only for its click, so the binding's
        // own field is the only place it is stored.
        view = Utils.findRequiredView(source, R.id.recharge_continue_iv, "method 'onViewClicked'");
        view_recharge_continue_iv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_close_iv, "method 'onViewClicked'");
        view_recharge_close_iv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_close_iv, "method 'onViewClicked'");
        view_rule_close_iv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_tips_tv, "method 'onViewClicked'");
        view_rule_tips_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_tips_close_iv, "method 'onViewClicked'");
        view_rule_tips_close_iv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind finds null and throws instead of clearing twice.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding; using them
        // afterwards gives a NullPointerException.
        target.amountRv = null;
        target.payChannelRv = null;
        target.rechargeBtn = null;
        target.tipsTitleTv = null;
        target.tipsContentTv = null;
        target.mBanner = null;
        target.tvRechargeTips = null;
        target.mRechargeRuleFloatCsl = null;
        target.mRechargeRuleTv = null;
        target.toolbar = null;
        target.mRechargeActivityTips = null;
        target.rechargeFloatIv = null;
        target.rechargeFloatLayout = null;

        // Listeners are removed because each one reaches the activity through target, so the views
        // could otherwise keep it reachable.
        view_recharge_rule_tv.setOnClickListener(null);
        view_recharge_rule_tv = null;
        view_recharge_btn.setOnClickListener(null);
        view_recharge_btn = null;
        view_recharge_continue_iv.setOnClickListener(null);
        view_recharge_continue_iv = null;
        view_recharge_close_iv.setOnClickListener(null);
        view_recharge_close_iv = null;
        view_rule_close_iv.setOnClickListener(null);
        view_rule_close_iv = null;
        view_rule_tips_tv.setOnClickListener(null);
        view_rule_tips_tv = null;
        view_rule_tips_close_iv.setOnClickListener(null);
        view_rule_tips_close_iv = null;
    }
}
