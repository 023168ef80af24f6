/*
 * Binds TradeRecordAdapter.TimeViewHolder's timeTv field to the time_tv view of a row and clears
 * it again on unbind; binding throws if the row has no such view or if it is not a TextView.
 */
package com.valvidex.invest.modules.trade.order.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class TradeRecordAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private TradeRecordAdapter.TimeViewHolder target;

  @UiThread
  public TradeRecordAdapter$TimeViewHolder_ViewBinding(TradeRecordAdapter.TimeViewHolder target,
      View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRecordAdapter.TimeViewHolder target = this.target;
    // Unbinding works only once: the target is nulled first, so a second call fails here instead
    // of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
  }
}
