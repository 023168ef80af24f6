/*
 * Attaches a debounced click listener to each of the two layouts, and both call onViewClicked with
 * the clicked view so it can branch on the id. The view references are kept only so unbind can
 * remove those listeners, and unbind may run only once.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class FollowAndLiveViewHolder_ViewBinding implements Unbinder {
  private FollowAndLiveViewHolder target;

  private View masterFollowOrderView;

  private View textLiveView;

  @UiThread
  public FollowAndLiveViewHolder_ViewBinding(final FollowAndLiveViewHolder target, View source) {
    this.target = target;

    View view;
    // No field is assigned here. The lookup only checks that the view exists and gives the
    // listener something to attach to.
    view = Utils.findRequiredView(source, R.id.master_follow_order_layout, "method 'onViewClicked'");
    masterFollowOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_live_layout, "method 'onViewClicked'");
    textLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled right after this check, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    masterFollowOrderView.setOnClickListener(null);
    masterFollowOrderView = null;
    textLiveView.setOnClickListener(null);
    textLiveView = null;
  }
}
