/*
 * Connects UserOrderCardView's two order entries to its single onViewClick handler through
 * debouncing click listeners. It keeps both views so unbind can detach them. No fields of the
 * target are assigned, and unbind throws if it is called a second time.
 */
package com.valvidex.invest.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class UserOrderCardView_ViewBinding implements Unbinder {
  private UserOrderCardView target;

  private View unfinishedOrderView;

  private View completedOrderView;

  @UiThread
  public UserOrderCardView_ViewBinding(UserOrderCardView target) {
    this(target, target);
  }

  @UiThread
  public UserOrderCardView_ViewBinding(final UserOrderCardView target, View source) {
    this.target = target;

    View view;
    // Both entries route to the same handler, which tells them apart by the id of the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.unfinished_order_ll, "method 'onViewClick'");
    unfinishedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_order_ll, "method 'onViewClick'");
    completedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already released, so a repeated call throws instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the anonymous callback that references the target, before
    // the view reference is dropped.
    unfinishedOrderView.setOnClickListener(null);
    unfinishedOrderView = null;
    completedOrderView.setOnClickListener(null);
    completedOrderView = null;
  }
}
