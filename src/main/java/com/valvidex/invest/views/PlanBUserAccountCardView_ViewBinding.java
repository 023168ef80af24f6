/*
 * Connects a PlanBUserAccountCardView to the views under a source view. It assigns the money and
 * point TextViews and installs a debounced listener on the recharge button that passes the tapped
 * view to onViewClick. unbind may run only once; it clears the fields and removes the listener.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class PlanBUserAccountCardView_ViewBinding implements Unbinder {
  private PlanBUserAccountCardView target;

  private View rechargeView;

  @UiThread
  public PlanBUserAccountCardView_ViewBinding(PlanBUserAccountCardView target) {
    this(target, target);
  }

  @UiThread
  public PlanBUserAccountCardView_ViewBinding(final PlanBUserAccountCardView target, View source) {
    this.target = target;

    View view;
    target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_monkey_tv, "field 'allMoneyTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onViewClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded because onViewClick branches on its id.
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanBUserAccountCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allMoneyTv = null;
    target.pointTv = null;

    // Removing the listener means the button no longer holds the card through the anonymous class
    // after unbinding.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
