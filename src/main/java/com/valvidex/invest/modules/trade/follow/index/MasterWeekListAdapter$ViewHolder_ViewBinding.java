/*
 * Connects the six view fields of a MasterWeekListAdapter row holder to views found by id in the
 * row layout, and disconnects them again. The constructor looks up each id under the given source
 * view and casts it to the expected widget type. The quoted field name passed with each lookup
 * appears in the error raised when a required view is missing or has the wrong type.
 */
package com.valvidex.invest.modules.trade.follow.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class MasterWeekListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks the binding as spent.
   */
  private MasterWeekListAdapter.ViewHolder target;

  @UiThread
  public MasterWeekListAdapter$ViewHolder_ViewBinding(MasterWeekListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rankingIv = Utils.findRequiredViewAsType(source, R.id.ranking_iv, "field 'rankingIv'", ImageView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.profitRateTag = Utils.findRequiredViewAsType(source, R.id.profit_rate_tag, "field 'profitRateTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterWeekListAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above sees this binding as spent.
    this.target = null;

    target.rankingIv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.profitRateTv = null;
    target.levelTv = null;
    target.profitRateTag = null;
  }
}
