/*
 * Binds the base quotation fragment's layout views into its fields and sends taps on the
 * earn-guide view to onEarnGuideViewClicked. The source is the root view to search. unbind nulls
 * the fields and detaches the listener, and may run only once.
 */
package com.valvidex.invest.modules.quotation.detail.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class BaseQuotationFragment_ViewBinding implements Unbinder {
  private BaseQuotationFragment target;

  private View viewEarnGuideTv;

  @UiThread
  public BaseQuotationFragment_ViewBinding(final BaseQuotationFragment target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.periodLayout = Utils.findRequiredViewAsType(source, R.id.period_layout, "field 'periodLayout'", LinearLayout.class);
    // The earn-guide view is kept only for its click, with no field in the fragment. A missing id
    // throws with this text in the message.
    view = Utils.findRequiredView(source, R.id.earn_guide_tv, "method 'onEarnGuideViewClicked'");
    viewEarnGuideTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEarnGuideViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseQuotationFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.bottomLayout = null;
    target.periodLayout = null;

    // Clearing the listener drops its reference to the fragment, which it holds through target.
    viewEarnGuideTv.setOnClickListener(null);
    viewEarnGuideTv = null;
  }
}
