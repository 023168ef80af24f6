/*
 * Connects PrivacyStatementDialog to its inflated view: the three text fields are filled by id,
 * and the accept and decline buttons get debouncing listeners that forward to onViewClicked.
 * Unbind clears the fields and listeners once and throws if called again.
 */
package com.valvidex.invest.modules.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class PrivacyStatementDialog_ViewBinding implements Unbinder {
  private PrivacyStatementDialog target;

  private View okBtnView;

  private View noBtnView;

  @UiThread
  public PrivacyStatementDialog_ViewBinding(final PrivacyStatementDialog target, View source) {
    this.target = target;

    target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcomeTv'", TextView.class);
    // The description argument only feeds the error message thrown when the view is missing or has
    // the wrong type.
    target.tips1Tv = Utils.findRequiredViewAsType(source, R.id.tips1_tv, "", TextView.class);
    target.tips2Tv = Utils.findRequiredViewAsType(source, R.id.tips2_tv, "", TextView.class);
    View view;
    // The buttons get no field in the dialog; they are kept here only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_btn, "method 'onViewClicked'");
    noBtnView = view;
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
    PrivacyStatementDialog target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeTv = null;
    target.tips1Tv = null;
    target.tips2Tv = null;

    // Removing the listeners stops clicks from reaching a dialog whose fields are already null.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    noBtnView.setOnClickListener(null);
    noBtnView = null;
  }
}
