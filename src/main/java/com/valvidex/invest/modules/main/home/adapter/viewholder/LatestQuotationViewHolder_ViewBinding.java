/*
 * Looks up the marquee view of a LatestQuotationViewHolder by id and clears it on unbind. The
 * lookup throws when the layout has no marquee_view or when that view is not a MarqueeView. A
 * second unbind call throws because target is already null.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.valvidex.invest.views.MarqueeView;

public class LatestQuotationViewHolder_ViewBinding implements Unbinder {
  private LatestQuotationViewHolder target;

  @UiThread
  public LatestQuotationViewHolder_ViewBinding(LatestQuotationViewHolder target, View source) {
    this.target = target;

    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestQuotationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marqueeView = null;
  }
}
