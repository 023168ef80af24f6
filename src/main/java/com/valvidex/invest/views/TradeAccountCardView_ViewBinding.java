/*
 * Wires a TradeAccountCardView to its inflated layout. The constructor looks up each required
 * child by id, stores typed references in the card's fields and attaches debounced click
 * listeners, and unbind() reverses both. Four children (couponTv, couponTag, integralTv,
 * assetsShowHide) are stored and clickable. integral_tag is clickable only, and recharge_btn calls
 * onRechargeClicked without the clicked view. Each clickable child is also kept in a private field
 * here so unbind() can detach its listener, and unbind() may run only once.
 */
package com.valvidex.invest.views;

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

public class TradeAccountCardView_ViewBinding implements Unbinder {
  /**
   * The bound card. unbind() sets it to null, and that is how a second unbind() call is detected.
   */
  private TradeAccountCardView target;

  /**
   * Clickable children kept only so unbind() can remove their listeners; the card's own fields are
   * cleared separately.
   */
  private View couponTvView;

  private View couponTagView;

  private View integralTvView;

  private View assetsShowHideView;

  private View integralTagView;

  private View rechargeBtnView;

  @UiThread
  public TradeAccountCardView_ViewBinding(TradeAccountCardView target) {
    // Uses the card itself as the lookup root, so its children must already be inflated into it.
    this(target, target);
  }

  @UiThread
  public TradeAccountCardView_ViewBinding(final TradeAccountCardView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description, when the
    // id is missing or of the wrong type, so a layout change fails at bind time rather than later.
    target.totalFundsTv = Utils.findRequiredViewAsType(source, R.id.total_funds_tv, "field 'totalFundsTv'", TextView.class);
    target.holdFundsTv = Utils.findRequiredViewAsType(source, R.id.holding_funds_tv, "field 'holdFundsTv'", TextView.class);
    target.availableFundsTv = Utils.findRequiredViewAsType(source, R.id.available_funds_tv, "field 'availableFundsTv'", TextView.class);
    // One lookup serves both the typed field and the click listener. The listener forwards the
    // clicked view so onViewClick can tell the four sources apart by id.
    view = Utils.findRequiredView(source, R.id.coupon_tv, "field 'couponTv' and method 'onViewClick'");
    target.couponTv = Utils.castView(view, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    couponTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_tag, "field 'couponTag' and method 'onViewClick'");
    target.couponTag = Utils.castView(view, R.id.coupon_tag, "field 'couponTag'", TextView.class);
    couponTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_tv, "field 'integralTv' and method 'onViewClick'");
    target.integralTv = Utils.castView(view, R.id.integral_tv, "field 'integralTv'", TextView.class);
    integralTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assets_show_hide, "field 'assetsShowHide' and method 'onViewClick'");
    target.assetsShowHide = Utils.castView(view, R.id.assets_show_hide, "field 'assetsShowHide'", ImageView.class);
    assetsShowHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.bottomViewLayout = Utils.findRequiredViewAsType(source, R.id.bottom_view_layout, "field 'bottomViewLayout'", ConstraintLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ImageView.class);
    // integral_tag has no field on the card; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.integral_tag, "method 'onViewClick'");
    integralTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The recharge handler takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onRechargeClicked'");
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeAccountCardView target = this.target;
    // Guards against a second unbind(). The target reference is cleared before the fields, so the
    // guard holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalFundsTv = null;
    target.holdFundsTv = null;
    target.availableFundsTv = null;
    target.couponTv = null;
    target.couponTag = null;
    target.integralTv = null;
    target.assetsShowHide = null;
    target.bottomViewLayout = null;
    target.topView = null;

    // Listeners are detached before the references are dropped, so the children stop calling back
    // into a card whose fields are now null.
    couponTvView.setOnClickListener(null);
    couponTvView = null;
    couponTagView.setOnClickListener(null);
    couponTagView = null;
    integralTvView.setOnClickListener(null);
    integralTvView = null;
    assetsShowHideView.setOnClickListener(null);
    assetsShowHideView = null;
    integralTagView.setOnClickListener(null);
    integralTagView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
  }
}
