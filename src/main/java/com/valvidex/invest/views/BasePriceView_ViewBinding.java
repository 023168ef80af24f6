/*
 * ButterKnife binding for BasePriceView. The constructor looks up both required TextViews in the
 * source view and assigns them to the target's fields; unbind clears them and can run only once.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class BasePriceView_ViewBinding implements Unbinder {
  private BasePriceView target;

  @UiThread
  public BasePriceView_ViewBinding(BasePriceView target) {
    // The view inflated its layout into itself, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public BasePriceView_ViewBinding(BasePriceView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted field
    // description goes into that error message.
    target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
    target.changeRateTv = Utils.findRequiredViewAsType(source, R.id.change_rate_tv, "field 'changeRateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePriceView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.latestPriceTv = null;
    target.changeRateTv = null;
  }
}
