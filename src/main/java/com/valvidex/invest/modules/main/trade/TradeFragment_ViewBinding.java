/*
 * Binds views of the inflated trade layout to TradeFragment's fields by id. A view that is missing
 * or of the wrong type fails at once, with the field name in the message. The login button is
 * wired to onLoginViewClick. unbind undoes this: it sets every bound field to null and removes the
 * click listener, so fragment code that runs later finds null fields.
 */
package com.valvidex.invest.modules.main.trade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.valvidex.invest.views.TradeAccountCardView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TradeFragment_ViewBinding implements Unbinder {
  private TradeFragment target;

  /**
   * Kept apart from target.loginBtn so unbind can still reach the button after the target's fields
   * are cleared.
   */
  private View loginBtnView;

  @UiThread
  public TradeFragment_ViewBinding(final TradeFragment target, View source) {
    this.target = target;

    View view;
    target.stateVew = Utils.findRequiredView(source, R.id.state_view, "field 'stateVew'");
    target.tradeAccountCardView = Utils.findRequiredViewAsType(source, R.id.tradeAccountCardView, "field 'tradeAccountCardView'", TradeAccountCardView.class);
    target.notLoginViewPager = Utils.findRequiredViewAsType(source, R.id.not_login_view_pager, "field 'notLoginViewPager'", ViewPager.class);
    target.notLoginLayout = Utils.findRequiredViewAsType(source, R.id.not_login_layout, "field 'notLoginLayout'", ConstraintLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onLoginViewClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", AppCompatButton.class);
    loginBtnView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap calls
    // onLoginViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateVew = null;
    target.tradeAccountCardView = null;
    target.notLoginViewPager = null;
    target.notLoginLayout = null;
    target.pagerIndicator = null;
    target.coordinatorLayout = null;
    target.appbar = null;
    target.loginBtn = null;

    // Removes the listener, which holds the target, from the button so the fragment is no longer
    // reachable through the view.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
