/*
 * Fills the icon, name, desc and tips fields of a UserMenuAdapter row holder from its item view,
 * and fails when the holder is created if the row layout lacks any of the four ids. unbind()
 * clears the fields again and throws if it is called a second time.
 */
package com.valvidex.invest.modules.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class UserMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserMenuAdapter.ViewHolder target;

  @UiThread
  public UserMenuAdapter$ViewHolder_ViewBinding(UserMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.tipsTv = null;
  }
}
