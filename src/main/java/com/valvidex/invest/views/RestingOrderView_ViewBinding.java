/*
 * Connects RestingOrderView's fields and click handling to views in the source hierarchy, and
 * undoes that in unbind. The constructor lets the base binding run first, then looks up each
 * required id, casts it, and assigns it to the target's field. The four clickable views are also
 * kept here, each with a debouncing listener that forwards to target.onViewClick, so unbind can
 * detach them. unbind works once: it clears the target's fields, drops the listeners, and then
 * lets the base class clear its bindings.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class RestingOrderView_ViewBinding extends BasePriceView_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RestingOrderView target;

  private View nameTvView;

  private View unfoldTvView;

  private View cancelBtnView;

  private View modifyBtnView;

  @UiThread
  public RestingOrderView_ViewBinding(RestingOrderView target) {
    // Used when the view binds itself, so the target is also the hierarchy searched.
    this(target, target);
  }

  @UiThread
  public RestingOrderView_ViewBinding(final RestingOrderView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onViewClick'");
    target.nameTv = Utils.castView(view, R.id.name_tv, "field 'nameTv'", TextView.class);
    nameTvView = view;
    // The debouncing listener collapses rapid repeat taps into one call to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.sideTv = Utils.findRequiredViewAsType(source, R.id.side_tv, "field 'sideTv'", TextView.class);
    target.restingPriceTv = Utils.findRequiredViewAsType(source, R.id.resting_price_tv, "field 'restingPriceTv'", TextView.class);
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
    target.profitLossTv = Utils.findRequiredViewAsType(source, R.id.profit_loss_tv, "field 'profitLossTv'", TextView.class);
    target.scopeTv = Utils.findRequiredViewAsType(source, R.id.scope_tv, "field 'scopeTv'", TextView.class);
    target.expireTimeTv = Utils.findRequiredViewAsType(source, R.id.expire_time_tv, "field 'expireTimeTv'", TextView.class);
    target.holdDetailLayout = Utils.findRequiredViewAsType(source, R.id.hold_detail_layout, "field 'holdDetailLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.unfold_tv, "field 'unfoldTv' and method 'onViewClick'");
    target.unfoldTv = Utils.castView(view, R.id.unfold_tv, "field 'unfoldTv'", TextView.class);
    unfoldTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Cancel and modify have no field on the target; the view is kept only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClick'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_btn, "method 'onViewClick'");
    modifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RestingOrderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call fails at the guard above.
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.sideTv = null;
    target.restingPriceTv = null;
    target.priceNumTv = null;
    target.profitLossTv = null;
    target.scopeTv = null;
    target.expireTimeTv = null;
    target.holdDetailLayout = null;
    target.unfoldTv = null;

    // Removing the listeners stops these views from holding references back to the target.
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    unfoldTvView.setOnClickListener(null);
    unfoldTvView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
