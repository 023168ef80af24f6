/*
 * Connects a GainSquareView to its layout's children: the constructor finds each required id under
 * source, fills the nine view fields and routes taps on the avatar, name, buy and quotation views
 * to onViewClicked. Those four clickable views are also held here so that unbind can remove their
 * listeners after clearing the target's fields, and unbind can succeed only once.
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

public class GainSquareView_ViewBinding implements Unbinder {
  private GainSquareView target;

  private View viewUserNameTv;

  private View viewToBuyTv;

  private View viewUserAvatarIv;

  private View viewQuotationBtn;

  @UiThread
  public GainSquareView_ViewBinding(GainSquareView target) {
    // Uses the target as the source, which works because GainSquareView inflates its layout into
    // itself before binding.
    this(target, target);
  }

  @UiThread
  public GainSquareView_ViewBinding(final GainSquareView target, View source) {
    this.target = target;

    View view;
    target.sideTv = Utils.findRequiredViewAsType(source, R.id.side_tv, "field 'sideTv'", TextView.class);
    // The avatar is both a field binding and a click binding, so one lookup serves both: the found
    // view is cast for the field and reused for the listener, and the name view below follows the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.user_avatar_iv, "field 'userAvatarIv' and method 'onViewClicked'");
    target.userAvatarIv = Utils.castView(view, R.id.user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
    viewUserAvatarIv = view;
    // Each listener forwards the clicked view, and onViewClicked tells the four apart by id; the
    // debouncing base class drops a tap that arrives while the previous one is still pending on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv' and method 'onViewClicked'");
    target.userNameTv = Utils.castView(view, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    viewUserNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.prepayNumTv = Utils.findRequiredViewAsType(source, R.id.prepay_num_tv, "field 'prepayNumTv'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'tvOrderNum'", TextView.class);
    target.yieldTv = Utils.findRequiredViewAsType(source, R.id.yield_tv, "field 'yieldTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    // to_buy_tv and quotation_btn have click bindings only, so they are referenced here and by no
    // field of GainSquareView.
    view = Utils.findRequiredView(source, R.id.to_buy_tv, "method 'onViewClicked'");
    viewToBuyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quotation_btn, "method 'onViewClicked'");
    viewQuotationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GainSquareView target = this.target;
    // A repeated unbind fails because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideTv = null;
    target.userAvatarIv = null;
    target.userNameTv = null;
    target.productNameTv = null;
    target.timeTv = null;
    target.prepayNumTv = null;
    target.tvOrderNum = null;
    target.yieldTv = null;
    target.profitTv = null;

    // Listeners are cleared after the fields, so the views no longer hold handlers that reference
    // the target.
    viewUserAvatarIv.setOnClickListener(null);
    viewUserAvatarIv = null;
    viewUserNameTv.setOnClickListener(null);
    viewUserNameTv = null;
    viewToBuyTv.setOnClickListener(null);
    viewToBuyTv = null;
    viewQuotationBtn.setOnClickListener(null);
    viewQuotationBtn = null;
  }
}
