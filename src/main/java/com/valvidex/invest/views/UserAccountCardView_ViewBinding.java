/*
 * Binds UserAccountCardView to its inflated layout. The constructor looks up the three amount text
 * views and the show/hide icon and assigns them to the target's fields. It also attaches
 * debouncing click listeners that call the target's handlers for the icon, capital record,
 * recharge and withdraw views. The binding keeps the target and the clicked views so unbind can
 * detach every listener and clear the fields. unbind may run once; a second call throws.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class UserAccountCardView_ViewBinding implements Unbinder {
  private UserAccountCardView target;

  private View assetsShowHideView;

  private View capitalRecordView;

  private View rechargeView;

  private View withdrawView;

  @UiThread
  public UserAccountCardView_ViewBinding(UserAccountCardView target) {
    // Uses the target itself as the root to search, which fits a view that inflates its layout
    // into itself.
    this(target, target);
  }

  @UiThread
  public UserAccountCardView_ViewBinding(final UserAccountCardView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.totalFundsTv = Utils.findRequiredViewAsType(source, R.id.total_funds_tv, "field 'totalFundsTv'", TextView.class);
    target.holdFundsTv = Utils.findRequiredViewAsType(source, R.id.holding_funds_tv, "field 'holdFundsTv'", TextView.class);
    target.availableFundsTv = Utils.findRequiredViewAsType(source, R.id.available_funds_tv, "field 'availableFundsTv'", TextView.class);
    // The icon is both a bound field and a click target, so it is looked up once, then cast and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.assets_show_hide, "field 'assetsShowHide' and method 'onAssetsShowHideClicked'");
    target.assetsShowHide = Utils.castView(view, R.id.assets_show_hide, "field 'assetsShowHide'", ImageView.class);
    assetsShowHideView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAssetsShowHideClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.capital_record_tv, "method 'onCapitalRecordClicked'");
    capitalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCapitalRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onRechargeClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "method 'onWithdrawClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithdrawClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountCardView target = this.target;
    // A null target means unbind already ran, so a second release fails loudly instead of acting
    // on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalFundsTv = null;
    target.holdFundsTv = null;
    target.availableFundsTv = null;
    target.assetsShowHide = null;

    // Removing each listener drops the anonymous callbacks that hold the target, before the view
    // references themselves are cleared.
    assetsShowHideView.setOnClickListener(null);
    assetsShowHideView = null;
    capitalRecordView.setOnClickListener(null);
    capitalRecordView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
