/*
 * Connects OrderSuccessDialog's view fields and click handler to the inflated views, then
 * disconnects them again. The constructor looks up each id in the source view and casts it to the
 * field's declared type. For the seven clickable ids it installs a listener that forwards the
 * clicked view to onViewClick, so the switch there can tell them apart. Each clickable view is
 * also kept in a private field so unbind can detach its listener, and unbind then nulls every
 * bound field; it may run only once per binding.
 */
package com.valvidex.invest.modules.trade.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class OrderSuccessDialog_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and checks for null to detect a second call.
   */
  private OrderSuccessDialog target;

  /**
   * Views carrying click listeners, kept only so unbind can remove those listeners.
   */
  private View integralLevelRuleView;

  private View followIntegralView;

  private View mallView;

  private View orderFormView;

  private View noviceOrderFormView;

  private View continueOrderView;

  private View newCouponView;

  @UiThread
  public OrderSuccessDialog_ViewBinding(OrderSuccessDialog target) {
    // With no explicit source, views are looked up from the activity window's decor view, which
    // holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessDialog_ViewBinding(final OrderSuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type, so a mismatch fails at bind time instead of leaving a null field.
    target.totalExperienceTv = Utils.findRequiredViewAsType(source, R.id.total_experience_tv, "field 'totalExperienceTv'", TextView.class);
    target.totalIntegralTv = Utils.findRequiredViewAsType(source, R.id.total_integral_tv, "field 'totalIntegralTv'", TextView.class);
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'experienceTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.extraIntegralTv = Utils.findRequiredViewAsType(source, R.id.extra_integral_tv, "field 'extraIntegralTv'", TextView.class);
    // For clickable views, lookup and cast are split so the raw view can also be kept for
    // unbinding; the description names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.integral_level_rule_tv, "field 'integralLevelRuleTv' and method 'onViewClick'");
    target.integralLevelRuleTv = Utils.castView(view, R.id.integral_level_rule_tv, "field 'integralLevelRuleTv'", TextView.class);
    integralLevelRuleView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and doClick passes the view on so
    // onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_tv, "field 'mallTv' and method 'onViewClick'");
    target.mallTv = Utils.castView(view, R.id.mall_tv, "field 'mallTv'", TextView.class);
    mallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_form, "field 'orderForm' and method 'onViewClick'");
    target.orderForm = Utils.castView(view, R.id.order_form, "field 'orderForm'", TextView.class);
    orderFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_order, "field 'continueOrder' and method 'onViewClick'");
    target.continueOrder = Utils.castView(view, R.id.continue_order, "field 'continueOrder'", TextView.class);
    continueOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.novice_order_form, "field 'noviceOrderForm' and method 'onViewClick'");
    target.noviceOrderForm = Utils.castView(view, R.id.novice_order_form, "field 'noviceOrderForm'", TextView.class);
    noviceOrderFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    // followIntegralLayout is a ConstraintLayout, yet its clicks reach the same handler, which
    // opens the mall page for it.
    view = Utils.findRequiredView(source, R.id.follow_integral_layout, "field 'followIntegralLayout' and method 'onViewClick'");
    target.followIntegralLayout = Utils.castView(view, R.id.follow_integral_layout, "field 'followIntegralLayout'", ConstraintLayout.class);
    followIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.orderSuccessCouponLayout = Utils.findRequiredViewAsType(source, R.id.order_success_coupon_layout, "field 'orderSuccessCouponLayout'", ConstraintLayout.class);
    target.orderSuccessNewCouponLayout = Utils.findRequiredViewAsType(source, R.id.order_success_new_coupon_layout, "field 'orderSuccessNewCouponLayout'", ConstraintLayout.class);
    target.orderSuccessCashLayout = Utils.findRequiredViewAsType(source, R.id.order_success_cash_layout, "field 'orderSuccessCashLayout'", ConstraintLayout.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", ConstraintLayout.class);
    target.newCouponContent = Utils.findRequiredViewAsType(source, R.id.order_success_new_coupon_content, "field 'newCouponContent'", TextView.class);
    target.couponContent = Utils.findRequiredViewAsType(source, R.id.order_success_coupon_content, "field 'couponContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_coupon_img, "field 'newCouponImg' and method 'onViewClick'");
    target.newCouponImg = Utils.castView(view, R.id.new_coupon_img, "field 'newCouponImg'", ImageView.class);
    newCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound as a plain View with no cast because only its layout width is changed.
    target.currentExpBg = Utils.findRequiredView(source, R.id.current_exp_bg, "field 'currentExpBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessDialog target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call sees the binding as used up.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so activity code running
    // after unbind must not touch them.
    target.totalExperienceTv = null;
    target.totalIntegralTv = null;
    target.experienceTv = null;
    target.integralTv = null;
    target.extraIntegralTv = null;
    target.integralLevelRuleTv = null;
    target.mallTv = null;
    target.orderForm = null;
    target.continueOrder = null;
    target.noviceOrderForm = null;
    target.avatarIv = null;
    target.levelTv = null;
    target.followIntegralLayout = null;
    target.orderSuccessCouponLayout = null;
    target.orderSuccessNewCouponLayout = null;
    target.orderSuccessCashLayout = null;
    target.userLayout = null;
    target.newCouponContent = null;
    target.couponContent = null;
    target.newCouponImg = null;
    target.currentExpBg = null;

    // Removing each listener stops clicks from reaching the activity once it is unbound.
    integralLevelRuleView.setOnClickListener(null);
    integralLevelRuleView = null;
    mallView.setOnClickListener(null);
    mallView = null;
    orderFormView.setOnClickListener(null);
    orderFormView = null;
    continueOrderView.setOnClickListener(null);
    continueOrderView = null;
    noviceOrderFormView.setOnClickListener(null);
    noviceOrderFormView = null;
    followIntegralView.setOnClickListener(null);
    followIntegralView = null;
    newCouponView.setOnClickListener(null);
    newCouponView = null;
  }
}
