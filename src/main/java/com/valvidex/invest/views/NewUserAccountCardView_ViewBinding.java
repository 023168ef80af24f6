/*
 * Connects a NewUserAccountCardView to the views under a source view. It assigns the four TextView
 * fields and installs debounced click listeners that call the card's record, recharge and withdraw
 * handlers. The views that carry listeners are kept in fields so unbind can detach them, and
 * unbind may run only once.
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

public class NewUserAccountCardView_ViewBinding implements Unbinder {
  private NewUserAccountCardView target;

  private View capitalRecordView;

  private View rechargeView;

  private View withdrawView;

  @UiThread
  public NewUserAccountCardView_ViewBinding(NewUserAccountCardView target) {
    // The single-argument form uses the card itself as the source, matching ButterKnife.bind(this)
    // in the card's initViews.
    this(target, target);
  }

  @UiThread
  public NewUserAccountCardView_ViewBinding(final NewUserAccountCardView target, View source) {
    this.target = target;

    View view;
    target.availableFundsTv = Utils.findRequiredViewAsType(source, R.id.available_funds_tv, "field 'availableFundsTv'", TextView.class);
    target.totalFundsTv = Utils.findRequiredViewAsType(source, R.id.user_total_funds_tv, "field 'totalFundsTv'", TextView.class);
    target.holdFundsTv = Utils.findRequiredViewAsType(source, R.id.position_gain_and_loss_tv, "field 'holdFundsTv'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.monkey_record_tv, "field 'capitalRecordTv' and method 'onCapitalRecordClicked'");
    target.capitalRecordTv = Utils.castView(view, R.id.monkey_record_tv, "field 'capitalRecordTv'", TextView.class);
    capitalRecordView = view;
    // DebouncingOnClickListener collapses taps that arrive in quick succession into one, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCapitalRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onRechargeClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onWithdrawClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserAccountCardView target = this.target;
    // A second unbind throws here before touching anything, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableFundsTv = null;
    target.totalFundsTv = null;
    target.holdFundsTv = null;
    target.capitalRecordTv = null;

    capitalRecordView.setOnClickListener(null);
    capitalRecordView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
