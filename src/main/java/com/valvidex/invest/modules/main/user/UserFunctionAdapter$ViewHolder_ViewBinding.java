/*
 * Fills the four view fields of a UserFunctionAdapter row holder from its inflated item view and
 * clears them again in unbind(). The constructor runs when the holder calls ButterKnife.bind, and
 * every id is required, so a row layout missing any of them fails when the holder is created.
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

public class UserFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserFunctionAdapter.ViewHolder target;

  @UiThread
  public UserFunctionAdapter$ViewHolder_ViewBinding(UserFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.flagTv = Utils.findRequiredViewAsType(source, R.id.flag_tv, "field 'flagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFunctionAdapter.ViewHolder target = this.target;
    // The first unbind() set target to null, so a second call throws here instead of clearing
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.iconIv = null;
    target.descTv = null;
    target.flagTv = null;
  }
}
