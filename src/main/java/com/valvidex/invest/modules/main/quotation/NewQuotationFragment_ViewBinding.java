/*
 * Binds the fragment's views and click handlers from an inflated layout. The constructor looks up
 * each id in source, assigns it straight into the fragment's fields and wires four buttons to
 * onViewClicked. unbind undoes all of it and can run only once. The ids and field types here must
 * match the @BindView and @OnClick declarations in NewQuotationFragment.
 */
package com.valvidex.invest.modules.main.quotation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.valvidex.invest.views.AttachButton;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewQuotationFragment_ViewBinding implements Unbinder {
  private NewQuotationFragment target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View viewAttachBtn;

  private View viewBuyFallBtn;

  private View viewRestingOrderBtn;

  private View viewBuyRiseBtn;

  @UiThread
  public NewQuotationFragment_ViewBinding(final NewQuotationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field, if the id is absent from
    // the layout, so a layout missing any of these ids fails at bind time.
    target.stateVew = Utils.findRequiredView(source, R.id.state_view, "field 'stateVew'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.riseUserRatio = Utils.findRequiredViewAsType(source, R.id.rise_user_ratio, "field 'riseUserRatio'", TextView.class);
    target.riseLineRatio = Utils.findRequiredView(source, R.id.rise_line_ratio, "field 'riseLineRatio'");
    target.fallUserRatio = Utils.findRequiredViewAsType(source, R.id.fall_user_ratio, "field 'fallUserRatio'", TextView.class);
    target.fallLineRatio = Utils.findRequiredView(source, R.id.fall_line_ratio, "field 'fallLineRatio'");
    target.userRatioLayout = Utils.findRequiredViewAsType(source, R.id.user_ratio_layout, "field 'userRatioLayout'", ConstraintLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tradeBtnLayout = Utils.findRequiredViewAsType(source, R.id.trade_btn_layout, "field 'tradeBtnLayout'", LinearLayout.class);
    target.orderRiseFallLayout = Utils.findRequiredViewAsType(source, R.id.order_rise_fall_layout, "field 'orderRiseFallLayout'", LinearLayout.class);
    // The attach button is both a bound field and a click target; castView checks that it is an
    // AttachButton.
    view = Utils.findRequiredView(source, R.id.attach_btn, "field 'attachBtn' and method 'onViewClicked'");
    target.attachBtn = Utils.castView(view, R.id.attach_btn, "field 'attachBtn'", AttachButton.class);
    viewAttachBtn = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a re-enable it
    // posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three trade buttons are bound only for clicks; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.buy_rise_btn, "method 'onViewClicked'");
    viewBuyRiseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_fall_btn, "method 'onViewClicked'");
    viewBuyFallBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.resting_order_btn, "method 'onViewClicked'");
    viewRestingOrderBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewQuotationFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on coordinatorLayout and recyclerView see null.
    target.stateVew = null;
    target.recyclerView = null;
    target.coordinatorLayout = null;
    target.appbar = null;
    target.riseUserRatio = null;
    target.riseLineRatio = null;
    target.fallUserRatio = null;
    target.fallLineRatio = null;
    target.userRatioLayout = null;
    target.detailLayout = null;
    target.magicIndicator = null;
    target.tradeBtnLayout = null;
    target.orderRiseFallLayout = null;
    target.attachBtn = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners captured.
    viewAttachBtn.setOnClickListener(null);
    viewAttachBtn = null;
    viewBuyRiseBtn.setOnClickListener(null);
    viewBuyRiseBtn = null;
    viewBuyFallBtn.setOnClickListener(null);
    viewBuyFallBtn = null;
    viewRestingOrderBtn.setOnClickListener(null);
    viewRestingOrderBtn = null;
  }
}
