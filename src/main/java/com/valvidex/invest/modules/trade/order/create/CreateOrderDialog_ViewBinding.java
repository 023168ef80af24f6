/*
 * Binds a CreateOrderDialog's views. Every required view id is looked up and stored in the
 * dialog's field. Fourteen of those views then get click listeners that all call
 * target.onViewClicked, and the two radio buttons also report checked changes to onRadioCheck. The
 * view* fields keep each clickable view so unbind can remove its click listener later. unbind
 * clears every dialog field and stored view and may run only once. A missing id makes construction
 * throw, so the layout and this class have to change together.
 */
package com.valvidex.invest.modules.trade.order.create;

import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valvidex.invest.R;
import com.valvidex.invest.views.OrderDialogProductQuoteView;
import com.valvidex.invest.views.StopProfitLossSeekBarView;

public class CreateOrderDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private CreateOrderDialog target;

  /**
   * From here on, each field holds one clickable view, kept only so unbind can detach its click
   * listener.
   */
  private View viewRechargeBtn;

  private View viewRiseLayout;

  private View viewFallLayout;

  private View viewTvAccountBalance;

  private View viewCreateOrderBtn;

  private View viewAgreementTv;

  private View viewMakeIntegral;

  private View viewRestingOrderMarkIv;

  private View viewRestingOrderHintTv;

  private View viewBalanceRb;

  private View viewCouponRb;

  private View viewCompensationIv;

  private View viewFlagHintTv;

  private View viewDoubleIv;

  @UiThread
  public CreateOrderDialog_ViewBinding(CreateOrderDialog target) {
    // Looks in the window's decor view, so the dialog's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All field assignments run before any listener is attached, so every view field is already set
   * by the time a click can reach the dialog.
   */
  @UiThread
  public CreateOrderDialog_ViewBinding(final CreateOrderDialog target, View source) {
    this.target = target;

    // Reused for every clickable view below; after each lookup, the reference is also copied into
    // the matching view* field.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view is not of the requested type.
    target.orderNumRv = Utils.findRequiredViewAsType(source, R.id.order_num_rv, "field 'orderNumRv'", RecyclerView.class);
    target.orderDialogProductQuoteView = Utils.findRequiredViewAsType(source, R.id.order_dialog_product_quote_iew, "field 'orderDialogProductQuoteView'", OrderDialogProductQuoteView.class);
    target.buyRiseTv = Utils.findRequiredViewAsType(source, R.id.buy_rise_tv, "field 'buyRiseTv'", TextView.class);
    target.buyFallTv = Utils.findRequiredViewAsType(source, R.id.buy_fall_tv, "field 'buyFallTv'", TextView.class);
    target.userRiseRateTv = Utils.findRequiredViewAsType(source, R.id.user_rise_rate_tv, "field 'userRiseRateTv'", TextView.class);
    target.userFallRateTv = Utils.findRequiredViewAsType(source, R.id.user_fall_rate_tv, "field 'userFallRateTv'", TextView.class);
    target.awardLayout = Utils.findRequiredViewAsType(source, R.id.award_layout, "field 'awardLayout'", LinearLayout.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.orderTypeRv = Utils.findRequiredViewAsType(source, R.id.order_type_rv, "field 'orderTypeRv'", RecyclerView.class);
    // stopProfitView and stopLossView share the StopProfitLossSeekBarView type but come from
    // separate ids.
    target.stopProfitView = Utils.findRequiredViewAsType(source, R.id.stop_profit_view, "field 'stopProfitView'", StopProfitLossSeekBarView.class);
    target.stopLossView = Utils.findRequiredViewAsType(source, R.id.stop_loss_view, "field 'stopLossView'", StopProfitLossSeekBarView.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    target.createOrderBtn = Utils.findRequiredViewAsType(source, R.id.create_order_btn, "field 'createOrderBtn'", TextView.class);
    target.makeIntegral = Utils.findRequiredViewAsType(source, R.id.make_integral, "field 'makeIntegral'", TextView.class);
    target.orderIntegral = Utils.findRequiredViewAsType(source, R.id.order_integral, "field 'orderIntegral'", TextView.class);
    // rootView is typed only as View, so any view class under this id is accepted.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", View.class);
    target.rechargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'rechargeBtn'", TextView.class);
    target.restingOrderHintTv = Utils.findRequiredViewAsType(source, R.id.resting_order_hint_tv, "field 'restingOrderHintTv'", TextView.class);
    target.restingOrderMarkIv = Utils.findRequiredViewAsType(source, R.id.resting_order_mark_iv, "field 'restingOrderMarkIv'", ImageView.class);
    // The field receives the stub itself; the layout it inflates is not part of this binding.
    target.restingOrderEditViewStub = Utils.findRequiredViewAsType(source, R.id.resting_order_edit_view_stub, "field 'restingOrderEditViewStub'", ViewStub.class);
    target.riseLayout = Utils.findRequiredViewAsType(source, R.id.rise_layout, "field 'riseLayout'", ConstraintLayout.class);
    target.fallLayout = Utils.findRequiredViewAsType(source, R.id.fall_layout, "field 'fallLayout'", ConstraintLayout.class);
    target.followOrderHintLayout = Utils.findRequiredViewAsType(source, R.id.follow_order_hint_layout, "field 'followOrderHintLayout'", ConstraintLayout.class);
    target.couponRbLayout = Utils.findRequiredViewAsType(source, R.id.coupon_rb_layout, "field 'couponRbLayout'", ConstraintLayout.class);
    // couponRb and balanceRb are stored as RadioButton fields here and looked up again below to
    // attach their listeners.
    target.couponRb = Utils.findRequiredViewAsType(source, R.id.coupon_rb, "field 'couponRb'", RadioButton.class);
    target.balanceRb = Utils.findRequiredViewAsType(source, R.id.balance_rb, "field 'balanceRb'", RadioButton.class);
    target.currentIntegral = Utils.findRequiredViewAsType(source, R.id.current_integral, "field 'currentIntegral'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnit'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    // These field names differ from their ids, so search by the id when tracing a view to the
    // layout.
    target.mNotEnoughMoneyTv = Utils.findRequiredViewAsType(source, R.id.no_enough_monkey, "field 'mNotEnoughMoneyTv'", TextView.class);
    target.mAccountBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'mAccountBalanceTv'", TextView.class);
    target.compensationIv = Utils.findRequiredViewAsType(source, R.id.compensation_iv, "field 'compensationIv'", ImageView.class);
    target.doubleIv = Utils.findRequiredViewAsType(source, R.id.double_iv, "field 'doubleIv'", ImageView.class);
    target.flagHintTv = Utils.findRequiredViewAsType(source, R.id.flag_hint_tv, "field 'flagHintTv'", TextView.class);
    target.followIntegral = Utils.findRequiredViewAsType(source, R.id.follow_integral, "field 'followIntegral'", TextView.class);
    // The same id as rechargeBtn is looked up again, so the field and this listener refer to one
    // view; "method" is the description used in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method");
    viewRechargeBtn = view;
    // DebouncingOnClickListener lets a click through only while a shared enabled flag is set,
    // clears the flag, and posts a reset. A second tap before that reset runs is dropped, even on
    // a different debounced button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click goes to one method, so onViewClicked has to tell the views apart, for
        // example by id.
        target.onViewClicked(p0);
      }
    });
    // The rise and fall targets are whole layouts, so a tap anywhere inside them counts.
    view = Utils.findRequiredView(source, R.id.rise_layout, "method");
    viewRiseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fall_layout, "method");
    viewFallLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_balance, "method");
    viewTvAccountBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is debounced like the rest, so a fast double tap reaches onViewClicked
    // once.
    view = Utils.findRequiredView(source, R.id.create_order_btn, "method");
    viewCreateOrderBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method");
    viewAgreementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_integral, "method");
    viewMakeIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mark icon and the hint text next to it are separate views, and both report to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.resting_order_mark_iv, "method");
    viewRestingOrderMarkIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resting_order_hint_tv, "method");
    viewRestingOrderHintTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // balance_rb and coupon_rb each get both a click listener and a checked-change listener.
    view = Utils.findRequiredView(source, R.id.balance_rb, "method");
    viewBalanceRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Android's CompoundButton toggles before it dispatches the click, so a tap calls
        // onRadioCheck before onViewClicked. The checked-change path is not debounced and also
        // fires on setChecked from code.
        target.onRadioCheck(p0, p1);
      }
    });
    // Wired exactly like balance_rb, so both radio buttons report clicks and checked changes the
    // same way.
    view = Utils.findRequiredView(source, R.id.coupon_rb, "method");
    viewCouponRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    // compensation_iv, flag_hint_tv and double_iv are each clickable on their own.
    view = Utils.findRequiredView(source, R.id.compensation_iv, "method");
    viewCompensationIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flag_hint_tv, "method");
    viewFlagHintTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.double_iv, "method");
    viewDoubleIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once per binding; afterwards, all of the dialog's bound view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateOrderDialog target = this.target;
    // A second call throws IllegalStateException instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog must not use these fields after unbind.
    target.orderNumRv = null;
    target.orderDialogProductQuoteView = null;
    target.buyRiseTv = null;
    target.buyFallTv = null;
    target.userRiseRateTv = null;
    target.userFallRateTv = null;
    target.awardLayout = null;
    target.feeTv = null;
    target.orderTypeRv = null;
    target.stopProfitView = null;
    target.stopLossView = null;
    target.agreementTv = null;
    target.createOrderBtn = null;
    target.makeIntegral = null;
    target.orderIntegral = null;
    target.rootView = null;
    target.rechargeBtn = null;
    target.restingOrderHintTv = null;
    target.restingOrderMarkIv = null;
    target.restingOrderEditViewStub = null;
    target.riseLayout = null;
    target.fallLayout = null;
    target.followOrderHintLayout = null;
    target.couponRbLayout = null;
    target.couponRb = null;
    target.balanceRb = null;
    target.currentIntegral = null;
    target.priceUnit = null;
    target.totalPriceTv = null;
    target.mNotEnoughMoneyTv = null;
    target.mAccountBalanceTv = null;
    target.compensationIv = null;
    target.doubleIv = null;
    target.flagHintTv = null;
    target.followIntegral = null;
    // Only click listeners are removed here; each stored view reference is then dropped.
    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;
    viewRiseLayout.setOnClickListener(null);
    viewRiseLayout = null;
    viewFallLayout.setOnClickListener(null);
    viewFallLayout = null;
    viewTvAccountBalance.setOnClickListener(null);
    viewTvAccountBalance = null;
    viewCreateOrderBtn.setOnClickListener(null);
    viewCreateOrderBtn = null;
    viewAgreementTv.setOnClickListener(null);
    viewAgreementTv = null;
    viewMakeIntegral.setOnClickListener(null);
    viewMakeIntegral = null;
    viewRestingOrderMarkIv.setOnClickListener(null);
    viewRestingOrderMarkIv = null;
    viewRestingOrderHintTv.setOnClickListener(null);
    viewRestingOrderHintTv = null;
    viewBalanceRb.setOnClickListener(null);
    viewBalanceRb = null;
    viewCouponRb.setOnClickListener(null);
    viewCouponRb = null;
    viewCompensationIv.setOnClickListener(null);
    viewCompensationIv = null;
    viewFlagHintTv.setOnClickListener(null);
    viewFlagHintTv = null;
    viewDoubleIv.setOnClickListener(null);
    viewDoubleIv = null;
  }
}
