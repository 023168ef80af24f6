/*
 * Routes clicks on ShowAliPayErrorDialog's OK button to onViewClicked and removes that wiring on
 * unbind. The dialog has no bound fields, so the button view is the only thing kept.
 */
package com.valvidex.invest.modules.trade.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class ShowAliPayErrorDialog_ViewBinding implements Unbinder {
  private ShowAliPayErrorDialog target;

  private View okBtnView;

  @UiThread
  public ShowAliPayErrorDialog_ViewBinding(final ShowAliPayErrorDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no ok_btn.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
