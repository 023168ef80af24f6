/*
 * Connects SimpleContractPriceView's name label and closed tag after the base bindings, and unbind
 * clears them before the base bindings; unbind may run only once.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class SimpleContractPriceView_ViewBinding extends BasePriceView_ViewBinding {
  private SimpleContractPriceView target;

  @UiThread
  public SimpleContractPriceView_ViewBinding(SimpleContractPriceView target) {
    this(target, target);
  }

  @UiThread
  public SimpleContractPriceView_ViewBinding(SimpleContractPriceView target, View source) {
    super(target, source);

    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Held as a plain View, so no cast is needed.
    target.marketClosedTag = Utils.findRequiredView(source, R.id.market_closed_tag, "field 'marketClosedTag'");
  }

  @Override
  public void unbind() {
    SimpleContractPriceView target = this.target;
    // A second unbind call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.marketClosedTag = null;

    super.unbind();
  }
}
