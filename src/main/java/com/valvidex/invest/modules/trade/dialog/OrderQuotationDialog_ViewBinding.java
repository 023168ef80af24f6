/*
 * Looks up three required views by id, stores them in the dialog's fields, and clears them again
 * on unbind; one binding instance can be unbound only once.
 */
package com.valvidex.invest.modules.trade.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valvidex.invest.R;

public class OrderQuotationDialog_ViewBinding implements Unbinder {
  private OrderQuotationDialog target;

  @UiThread
  public OrderQuotationDialog_ViewBinding(OrderQuotationDialog target) {
    // Searches the window's decor view, so the dialog's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQuotationDialog_ViewBinding(final OrderQuotationDialog target, View source) {
    this.target = target;

    View view;
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderQuotationDialog target = this.target;
    // A second unbind throws here rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.priceLayout = null;
    target.couponLayout = null;
  }
}
