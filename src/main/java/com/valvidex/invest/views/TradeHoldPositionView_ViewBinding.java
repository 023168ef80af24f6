/*
 * Wires a TradeHoldPositionView to its inflated layout. The constructor looks up each required
 * child by id, assigns the view's @BindView fields and attaches debounced click listeners, and
 * unbind() clears both. All five clickable children (unfold_tv, tv_order_pick_up,
 * close_position_btn, modify_order_btn, continue_ordering_btn) route to the single onViewClicked,
 * which tells them apart by id. The view triggers this binding from its own initView after
 * inflating, so the lookups run against children that already exist.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class TradeHoldPositionView_ViewBinding implements Unbinder {
  private TradeHoldPositionView target;

  /**
   * Clickable children retained so unbind() can remove their listeners. The three action buttons
   * among them have no field on the view.
   */
  private View unfoldTvView;

  private View pickUpView;

  private View closePositionBtnView;

  private View modifyOrderBtnView;

  private View continueOrderingBtnView;

  @UiThread
  public TradeHoldPositionView_ViewBinding(TradeHoldPositionView target) {
    // The view is its own lookup root.
    this(target, target);
  }

  @UiThread
  public TradeHoldPositionView_ViewBinding(final TradeHoldPositionView target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong type makes findRequiredViewAsType throw IllegalStateException naming
    // the quoted field, so the layout and the field declarations must stay in step.
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
    target.sideTv = Utils.findRequiredViewAsType(source, R.id.side_tv, "field 'sideTv'", TextView.class);
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
    target.floatProfitTv = Utils.findRequiredViewAsType(source, R.id.float_profit_tv, "field 'floatProfitTv'", TextView.class);
    target.openPositionPriceTv = Utils.findRequiredViewAsType(source, R.id.open_position_price_tv, "field 'openPositionPriceTv'", TextView.class);
    target.changeAmountTv = Utils.findRequiredViewAsType(source, R.id.change_amount_tv, "field 'changeAmountTv'", TextView.class);
    target.changeRateTv = Utils.findRequiredViewAsType(source, R.id.change_rate_tv, "field 'changeRateTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.lossTv = Utils.findRequiredViewAsType(source, R.id.loss_tv, "field 'lossTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.lateFeeTv = Utils.findRequiredViewAsType(source, R.id.late_fee_tv, "field 'lateFeeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // One lookup both fills the unfoldTv field and gets the listener. The listener passes the
    // clicked view on so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.unfold_tv, "field 'unfoldTv' and method 'onViewClicked'");
    target.unfoldTv = Utils.castView(view, R.id.unfold_tv, "field 'unfoldTv'", TextView.class);
    unfoldTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // holdDetailLayout is the panel that toggleHoldDetail shows and hides; it has no listener of
    // its own.
    target.holdDetailLayout = Utils.findRequiredViewAsType(source, R.id.hold_detail_layout, "field 'holdDetailLayout'", ConstraintLayout.class);
    target.useCouponTv = Utils.findRequiredViewAsType(source, R.id.use_coupon_tv, "field 'useCouponTv'", TextView.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_sku_image, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'tvShopName'", TextView.class);
    // tv_order_pick_up is both a field, whose visibility setHoldPosition sets, and a click source.
    view = Utils.findRequiredView(source, R.id.tv_order_pick_up, "field 'tvPickUp' and method 'onViewClicked'");
    target.tvPickUp = Utils.castView(view, R.id.tv_order_pick_up, "field 'tvPickUp'", TextView.class);
    pickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three action buttons are bound for clicks only; the view never reads them directly.
    view = Utils.findRequiredView(source, R.id.close_position_btn, "method 'onViewClicked'");
    closePositionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_order_btn, "method 'onViewClicked'");
    modifyOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_ordering_btn, "method 'onViewClicked'");
    continueOrderingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeHoldPositionView target = this.target;
    // A second unbind() throws, because the first call clears the target reference before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, 19 in all, so the view drops its
    // references to the children.
    target.productNameTv = null;
    target.latestPriceTv = null;
    target.sideTv = null;
    target.priceNumTv = null;
    target.floatProfitTv = null;
    target.openPositionPriceTv = null;
    target.changeAmountTv = null;
    target.changeRateTv = null;
    target.profitTv = null;
    target.lossTv = null;
    target.feeTv = null;
    target.lateFeeTv = null;
    target.timeTv = null;
    target.unfoldTv = null;
    target.holdDetailLayout = null;
    target.useCouponTv = null;
    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.tvPickUp = null;

    // Detaching the listeners stops clicks from reaching onViewClicked after its fields have been
    // nulled.
    unfoldTvView.setOnClickListener(null);
    unfoldTvView = null;
    pickUpView.setOnClickListener(null);
    pickUpView = null;
    closePositionBtnView.setOnClickListener(null);
    closePositionBtnView = null;
    modifyOrderBtnView.setOnClickListener(null);
    modifyOrderBtnView = null;
    continueOrderingBtnView.setOnClickListener(null);
    continueOrderingBtnView = null;
  }
}
