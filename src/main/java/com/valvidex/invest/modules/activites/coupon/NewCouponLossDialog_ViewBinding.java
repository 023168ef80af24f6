/*
 * ButterKnife binding for NewCouponLossDialog. It finds the four text views in the window and
 * routes taps on the two buttons to onViewClicked, which switches on the view id. unbind clears
 * the fields and listeners, and may only run once.
 */
package com.valvidex.invest.modules.activites.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class NewCouponLossDialog_ViewBinding implements Unbinder {
  private NewCouponLossDialog target;

  private View lookBtnView;
  private View newDoubleView;

  @UiThread
  public NewCouponLossDialog_ViewBinding(NewCouponLossDialog target) {
    // Binds against the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCouponLossDialog_ViewBinding(final NewCouponLossDialog target, View source) {
    this.target = target;

    // A missing view, or one of a different type, makes findRequiredViewAsType throw with the
    // field's name in the message.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.tagOneTv = Utils.findRequiredViewAsType(source, R.id.tag_one_tv, "field 'tagOneTv'", TextView.class);
    target.tagTwoTv = Utils.findRequiredViewAsType(source, R.id.tag_two_tv, "field 'tagTwoTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.look_btn, "method 'onViewClicked'");
    lookBtnView = view;
    // The debouncing listener keeps a quick second tap from running the click twice, for example
    // opening the browser twice and finishing again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_double_btn, "method 'onViewClicked'");
    newDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCouponLossDialog target = this.target;
    // Throws on a second call, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.nameTv = null;
    target.tagOneTv = null;
    target.tagTwoTv = null;

    // Removing the listeners drops their hold on the activity captured as the final target
    // parameter.
    lookBtnView.setOnClickListener(null);
    lookBtnView = null;
    newDoubleView.setOnClickListener(null);
    newDoubleView = null;
  }
}
