/*
 * Wires a TradeRecordAdapter.ViewHolder to its row layout through ButterKnife. The constructor
 * looks up each required view by id and stores it in the holder's field. It also attaches
 * debounced click listeners to four views, and every one of them forwards to the holder's
 * onViewClick. The four clickable views are kept here as well, because unbind must detach their
 * listeners after it has cleared the holder's fields. Both construction and unbinding are marked
 * to run on the UI thread, and unbind may run only once per binding.
 */
package com.valvidex.invest.modules.trade.order.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class TradeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TradeRecordAdapter.ViewHolder target;

  /**
   * This field and the next three keep the clickable views themselves, so unbind can still remove
   * their listeners after the holder's own fields are nulled.
   */
  private View integralBtnView;

  private View winHintView;

  private View agreementView;

  private View simpleInfoView;

  @UiThread
  public TradeRecordAdapter$ViewHolder_ViewBinding(final TradeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.sideTv = Utils.findRequiredViewAsType(source, R.id.side_tv, "field 'sideTv'", TextView.class);
    target.floatProfitTv = Utils.findRequiredViewAsType(source, R.id.float_profit_tv, "field 'floatProfitTv'", TextView.class);
    target.changeRateTv = Utils.findRequiredViewAsType(source, R.id.change_rate_tv, "field 'changeRateTv'", TextView.class);
    target.tradeTypeTv = Utils.findRequiredViewAsType(source, R.id.trade_type_iv, "field 'tradeTypeTv'", TextView.class);
    target.compenDoubleIv = Utils.findRequiredViewAsType(source, R.id.compen_double_iv, "field 'compenDoubleIv'", ImageView.class);
    target.freeFeeIv = Utils.findRequiredViewAsType(source, R.id.free_fee_iv, "field 'freeFeeIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.lotsTv = Utils.findRequiredViewAsType(source, R.id.lots_tv, "field 'lotsTv'", TextView.class);
    // The divider is stored as a plain View, so no type check is made for it.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.infoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'infoRv'", RecyclerView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    // Each clickable view is looked up once as a plain View and then cast to the field's type, so
    // the stored field and the view that gets the listener are the same object.
    view = Utils.findRequiredView(source, R.id.integral_btn_tv, "field 'integralBtnIv' and method 'onViewClick'");
    target.integralBtnIv = Utils.castView(view, R.id.integral_btn_tv, "field 'integralBtnIv'", ImageView.class);
    integralBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; each listener passes the clicked view
    // on so that onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.win_hint_layout, "field 'winHintLayout' and method 'onViewClick'");
    target.winHintLayout = Utils.castView(view, R.id.win_hint_layout, "field 'winHintLayout'", ConstraintLayout.class);
    winHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onViewClick'");
    target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The summary area only gets a click listener; the holder has no field for it, so nothing is
    // nulled on the holder for it at unbind.
    view = Utils.findRequiredView(source, R.id.simple_info_layout, "method 'onViewClick'");
    simpleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so any later unbind hits the check above.
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.sideTv = null;
    target.floatProfitTv = null;
    target.changeRateTv = null;
    target.tradeTypeTv = null;
    target.compenDoubleIv = null;
    target.freeFeeIv = null;
    target.priceTv = null;
    target.lotsTv = null;
    target.dividerView = null;
    target.infoRv = null;
    target.pointTv = null;
    target.integralTv = null;
    target.integralBtnIv = null;
    target.winHintLayout = null;
    target.agreementTv = null;

    // Removing the listeners drops the anonymous listeners, which capture the holder, from these
    // views.
    integralBtnView.setOnClickListener(null);
    integralBtnView = null;
    winHintView.setOnClickListener(null);
    winHintView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    simpleInfoView.setOnClickListener(null);
    simpleInfoView = null;
  }
}
