/*
 * Connects a HoldPositionTitleView to its name, price and quote-icon children through required id
 * lookups under source; the view sets its own click listener, so no listener is bound here and
 * unbind only clears the three fields, once.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class HoldPositionTitleView_ViewBinding implements Unbinder {
  private HoldPositionTitleView target;

  @UiThread
  public HoldPositionTitleView_ViewBinding(HoldPositionTitleView target) {
    this(target, target);
  }

  @UiThread
  public HoldPositionTitleView_ViewBinding(HoldPositionTitleView target, View source) {
    this.target = target;

    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
    target.quoteIv = Utils.findRequiredViewAsType(source, R.id.quote_iv, "field 'quoteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldPositionTitleView target = this.target;
    // A second unbind call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameTv = null;
    target.latestPriceTv = null;
    target.quoteIv = null;
  }
}
