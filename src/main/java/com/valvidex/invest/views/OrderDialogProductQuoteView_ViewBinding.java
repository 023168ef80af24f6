/*
 * Binds nameTv for OrderDialogProductQuoteView on top of BasePriceView_ViewBinding, which the
 * constructor runs first through super.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class OrderDialogProductQuoteView_ViewBinding extends BasePriceView_ViewBinding {
  private OrderDialogProductQuoteView target;

  @UiThread
  public OrderDialogProductQuoteView_ViewBinding(OrderDialogProductQuoteView target) {
    this(target, target);
  }

  @UiThread
  public OrderDialogProductQuoteView_ViewBinding(OrderDialogProductQuoteView target, View source) {
    // Base fields are bound before nameTv, so a missing base view fails first.
    super(target, source);

    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  /**
   * Clears this subclass's field first, then lets the base binding clear its own. A second call
   * throws before reaching super.unbind.
   */
  @Override
  public void unbind() {
    OrderDialogProductQuoteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;

    super.unbind();
  }
}
