/*
 * Connects RestingOrderEditView to its layout: the constructor looks up each required view by id,
 * stores it in the target's fields, and puts a debouncing click listener on the four buttons,
 * while unbind clears the fields and listeners in one pass. Binding must run once the layout holds
 * every id, and unbind may run only once per binding.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

/**
 * Binds the views of RestingOrderEditView and sends clicks on all four minus/add buttons to
 * its single onViewClicked method; unbind undoes every assignment made here.
 */
public class RestingOrderEditView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how unbind detects a repeated call.
   */
  private RestingOrderEditView target;

  /**
   * Only the four clickable views are kept here; the edit texts and labels get no listener, so
   * unbind has nothing to detach from them.
   */
  private View errorRangeMinusBtnView;

  private View errorRangeAddBtnView;

  private View priceMinusBtnView;

  private View priceAddBtnView;

  @UiThread
  public RestingOrderEditView_ViewBinding(RestingOrderEditView target) {
    // Using the target as its own source means every id is searched inside the view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public RestingOrderEditView_ViewBinding(final RestingOrderEditView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the id and checks the view's class, so a layout with the
    // wrong widget type fails during binding rather than at a later use.
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.offsetEt = Utils.findRequiredViewAsType(source, R.id.offset_et, "field 'offsetEt'", EditText.class);
    // findRequiredView throws if the id is missing from the layout; the description names both the
    // field and the method so the error points at both.
    view = Utils.findRequiredView(source, R.id.error_range_minus_btn, "field 'errorRangeMinusBtn' and method 'onViewClicked'");
    // castView checks the class of the view already found, so one lookup serves both the field and
    // the listener.
    target.errorRangeMinusBtn = Utils.castView(view, R.id.error_range_minus_btn, "field 'errorRangeMinusBtn'", ImageView.class);
    // Kept so unbind can still detach the listener after the target's field has been nulled.
    errorRangeMinusBtnView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each button gets its own listener object, but all four call onViewClicked with the tapped
    // view, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.error_range_add_btn, "field 'errorRangeAddBtn' and method 'onViewClicked'");
    target.errorRangeAddBtn = Utils.castView(view, R.id.error_range_add_btn, "field 'errorRangeAddBtn'", ImageView.class);
    errorRangeAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_minus_btn, "field 'priceMinusBtn' and method 'onViewClicked'");
    target.priceMinusBtn = Utils.castView(view, R.id.price_minus_btn, "field 'priceMinusBtn'", ImageView.class);
    priceMinusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_add_btn, "field 'priceAddBtn' and method 'onViewClicked'");
    target.priceAddBtn = Utils.castView(view, R.id.price_add_btn, "field 'priceAddBtn'", ImageView.class);
    priceAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two labels are only written to by the view, so they are bound without listeners.
    target.topPriceValueTv = Utils.findRequiredViewAsType(source, R.id.top_price_value_tv, "field 'topPriceValueTv'", TextView.class);
    target.minimumPriceValueTv = Utils.findRequiredViewAsType(source, R.id.minimum_price_value_tv, "field 'minimumPriceValueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable below after the field is cleared.
    RestingOrderEditView target = this.target;
    // A second unbind call fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call is rejected even if a later step throws.
    this.target = null;

    // After these lines, any target method that touches these fields, such as refreshRange, would
    // hit null, so unbind belongs after the view is no longer used.
    target.priceEt = null;
    target.offsetEt = null;
    target.errorRangeMinusBtn = null;
    target.errorRangeAddBtn = null;
    target.priceMinusBtn = null;
    target.priceAddBtn = null;
    target.topPriceValueTv = null;
    target.minimumPriceValueTv = null;

    // Each listener captures the target, so removing it stops these buttons from keeping the
    // target reachable.
    errorRangeMinusBtnView.setOnClickListener(null);
    // Nulling the stored views drops this binding's own references to them as well.
    errorRangeMinusBtnView = null;
    errorRangeAddBtnView.setOnClickListener(null);
    errorRangeAddBtnView = null;
    priceMinusBtnView.setOnClickListener(null);
    priceMinusBtnView = null;
    priceAddBtnView.setOnClickListener(null);
    priceAddBtnView = null;
  }
}
