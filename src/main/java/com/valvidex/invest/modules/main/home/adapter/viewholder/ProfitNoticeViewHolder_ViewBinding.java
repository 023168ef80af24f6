/*
 * Attaches a ProfitNoticeViewHolder to its layout. The marquee is stored on the holder, and the
 * btn_tv view, which has no holder field, sends clicks to onClick(View) through a debouncing
 * listener. unbind clears the marquee field and removes that listener; viewBtnTv keeps the btn_tv
 * reference only for this purpose. A second unbind call throws because target is already null.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.valvidex.invest.views.MarqueeView;

public class ProfitNoticeViewHolder_ViewBinding implements Unbinder {
  private ProfitNoticeViewHolder target;

  private View viewBtnTv;

  @UiThread
  public ProfitNoticeViewHolder_ViewBinding(final ProfitNoticeViewHolder target, View source) {
    this.target = target;

    View view;
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv, "method 'onClick'");
    viewBtnTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitNoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marqueeView = null;

    viewBtnTv.setOnClickListener(null);
    viewBtnTv = null;
  }
}
