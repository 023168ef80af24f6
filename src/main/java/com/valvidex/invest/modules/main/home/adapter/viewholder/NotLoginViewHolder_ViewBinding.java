/*
 * Looks up the register-or-login image of a NotLoginViewHolder by id and clears it on unbind. The
 * lookup throws if the id is missing or the view is not an ImageView. Because target is set to
 * null first, a second unbind call throws instead of running again.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class NotLoginViewHolder_ViewBinding implements Unbinder {
  private NotLoginViewHolder target;

  @UiThread
  public NotLoginViewHolder_ViewBinding(NotLoginViewHolder target, View source) {
    this.target = target;

    target.ivRegisterOrLogin = Utils.findRequiredViewAsType(source, R.id.iv_register_or_login, "field 'ivRegisterOrLogin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotLoginViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRegisterOrLogin = null;
  }
}
