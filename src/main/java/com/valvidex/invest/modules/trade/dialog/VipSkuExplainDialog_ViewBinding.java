/*
 * Binds VipSkuExplainDialog's contentTv and routes clicks on ok_btn to onViewClicked. unbind
 * clears the field and the listener and may run only once per binding.
 */
package com.valvidex.invest.modules.trade.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class VipSkuExplainDialog_ViewBinding implements Unbinder {
  private VipSkuExplainDialog target;

  private View okBtnView;

  @UiThread
  public VipSkuExplainDialog_ViewBinding(final VipSkuExplainDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if content_tv is missing or is not a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // ok_btn has no field in the dialog, so only the raw view is kept, for removing its listener
    // later.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    okBtnView = view;
    // Rapid repeat clicks are suppressed, so one burst of taps leads to a single onViewClicked
    // call.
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
    VipSkuExplainDialog target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dialog code that touches contentTv after unbind would meet a null field.
    target.contentTv = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
