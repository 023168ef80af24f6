/*
 * Binds the quick-close dialog's views into its fields and sends clicks on three buttons to its
 * handler methods. The one-argument constructor uses the dialog window's decor view as the root to
 * search. unbind nulls every field, detaches the click listeners, and may run only once.
 */
package com.valvidex.invest.modules.quotation.detail;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class QuotationOrderFormDialog_ViewBinding implements Unbinder {
  private QuotationOrderFormDialog target;

  private View viewSelectAllBtn;

  private View viewCloseBtn;

  private View viewRapidUnsubscribeBtn;

  @UiThread
  public QuotationOrderFormDialog_ViewBinding(QuotationOrderFormDialog target) {
    // getWindow() must already return the dialog's window, or the decor-view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationOrderFormDialog_ViewBinding(final QuotationOrderFormDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_all_btn, "field 'selectAllBtn' and method 'onSelectAllClick'");
    target.selectAllBtn = Utils.castView(view, R.id.select_all_btn, "field 'selectAllBtn'", RadioButton.class);
    viewSelectAllBtn = view;
    // A debouncing listener ignores further clicks until it resets, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rapid_unsubscribe_btn, "field 'rapidUnsubscribeBtn' and method 'onViewClicked'");
    target.rapidUnsubscribeBtn = Utils.castView(view, R.id.rapid_unsubscribe_btn, "field 'rapidUnsubscribeBtn'", TextView.class);
    viewRapidUnsubscribeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.floatingProfitTv = Utils.findRequiredViewAsType(source, R.id.floating_profit_tv, "field 'floatingProfitTv'", TextView.class);
    // The close button is kept only for its click, with no field in the dialog.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationOrderFormDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.productNameTv = null;
    target.latestPriceTv = null;
    target.selectAllBtn = null;
    target.rapidUnsubscribeBtn = null;
    target.floatingProfitTv = null;

    // Clearing the listeners drops their references to the dialog, which the anonymous listeners
    // hold through target.
    viewSelectAllBtn.setOnClickListener(null);
    viewSelectAllBtn = null;
    viewRapidUnsubscribeBtn.setOnClickListener(null);
    viewRapidUnsubscribeBtn = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
