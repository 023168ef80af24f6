/*
 * Connects the balance dialog's layout to its click handler. The constructor finds the recharge
 * and cancel buttons in the given root, failing if either is missing, and routes their clicks to
 * onViewClicked with rapid repeats dropped. unbind may run at most once; it detaches both
 * listeners and drops the views so the dialog and its layout can be released.
 */
package com.valvidex.invest.modules.trade.order.create;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valvidex.invest.R;

public class NotEnoughBalanceDialog_ViewBinding implements Unbinder {
  private NotEnoughBalanceDialog target;

  private View viewRechargeBtn;

  private View viewCancelBtn;

  @UiThread
  public NotEnoughBalanceDialog_ViewBinding(final NotEnoughBalanceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method");
    viewRechargeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method");
    viewCancelBtn = view;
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
    NotEnoughBalanceDialog target = this.target;
    // A second unbind finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
