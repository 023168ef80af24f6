/*
 * Connects the seven view fields of the master home header holder to views found by id under the
 * header view, and clears them on unbind. Each lookup casts to the expected widget type. The
 * quoted field name appears in the error raised when a view is missing or has the wrong type.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class MasterHomeFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound header holder until unbind; null means the binding is spent.
   */
  private MasterHomeFragment.ViewHolder target;

  @UiThread
  public MasterHomeFragment$ViewHolder_ViewBinding(MasterHomeFragment.ViewHolder target, View source) {
    this.target = target;

    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.returnPointTv = Utils.findRequiredViewAsType(source, R.id.return_point_tv, "field 'returnPointTv'", TextView.class);
    target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
    target.winRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
    target.winsTv = Utils.findRequiredViewAsType(source, R.id.wins_tv, "field 'winsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterHomeFragment.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above sees this binding as spent.
    this.target = null;

    target.avatarIv = null;
    target.nicknameTv = null;
    target.levelTv = null;
    target.returnPointTv = null;
    target.profitRateTv = null;
    target.winRateTv = null;
    target.winsTv = null;
  }
}
