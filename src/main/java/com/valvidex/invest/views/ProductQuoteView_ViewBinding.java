/*
 * Binds ProductQuoteView's name text and market-closed tag after BasePriceView_ViewBinding has
 * bound the base fields, and clears them again in unbind.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class ProductQuoteView_ViewBinding extends BasePriceView_ViewBinding {
  private ProductQuoteView target;

  @UiThread
  public ProductQuoteView_ViewBinding(ProductQuoteView target) {
    this(target, target);
  }

  @UiThread
  public ProductQuoteView_ViewBinding(ProductQuoteView target, View source) {
    super(target, source);

    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The tag is looked up as a plain View, so any view type in the layout is accepted without a
    // cast.
    target.marketClosedTag = Utils.findRequiredView(source, R.id.market_closed_tag, "field 'marketClosedTag'");
  }

  @Override
  public void unbind() {
    ProductQuoteView target = this.target;
    // A second unbind throws here, before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.marketClosedTag = null;

    super.unbind();
  }
}
