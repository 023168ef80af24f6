/*
 * ButterKnife binding for NewCouponGainDialog. The constructor looks up the three text views and
 * wires the three buttons so each tap reaches onViewClicked with the tapped view, whose id selects
 * the action. unbind reverses all of this and may only be called once per binding.
 */
package com.valvidex.invest.modules.activites.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class NewCouponGainDialog_ViewBinding implements Unbinder {
  private NewCouponGainDialog target;

  private View closeBtnView;
  private View goHoldView;
  private View nowRechargeView;

  @UiThread
  public NewCouponGainDialog_ViewBinding(NewCouponGainDialog target) {
    // Without an explicit root, lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCouponGainDialog_ViewBinding(final NewCouponGainDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type.
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.balanceOrderDesc = Utils.findRequiredViewAsType(source, R.id.balance_order_desc, "field 'balanceOrderDesc'", TextView.class);
    target.couponOrderDesc = Utils.findRequiredViewAsType(source, R.id.coupon_order_desc, "field 'couponOrderDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap does not run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_hold_tv, "method 'onViewClicked'");
    goHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_recharge_tv, "method 'onViewClicked'");
    nowRechargeView = view;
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
    NewCouponGainDialog target = this.target;
    // target is nulled just below, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitTv = null;
    target.balanceOrderDesc = null;
    target.couponOrderDesc = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so these
    // views no longer keep it reachable.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    goHoldView.setOnClickListener(null);
    goHoldView = null;
    nowRechargeView.setOnClickListener(null);
    nowRechargeView = null;
  }
}
