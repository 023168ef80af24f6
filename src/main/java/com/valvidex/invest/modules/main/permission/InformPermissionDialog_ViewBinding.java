/*
 * Connects the dialog's two text fields to views in the inflated layout and later disconnects
 * them. The constructor looks up tv_title and tv_tip under the given root and fails if either is
 * absent or has the wrong type. unbind nulls both fields.
 */
package com.valvidex.invest.modules.main.permission;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class InformPermissionDialog_ViewBinding implements Unbinder {
  private InformPermissionDialog target;

  @UiThread
  public InformPermissionDialog_ViewBinding(InformPermissionDialog target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformPermissionDialog target = this.target;
    // A binding can be cleared only once. A second unbind throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTipsTv = null;
  }
}
