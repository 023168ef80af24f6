/*
 * ButterKnife binding for NewUserCouponDialog. It finds three ViewStub fields and the close
 * button, which is both stored as an ImageView field and wired to onCloseClick. unbind nulls all
 * four fields, removes the listener, and throws if called again.
 */
package com.valvidex.invest.modules.activites.coupon;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class NewUserCouponDialog_ViewBinding implements Unbinder {
  private NewUserCouponDialog target;

  private View closeBtnView;

  @UiThread
  public NewUserCouponDialog_ViewBinding(NewUserCouponDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserCouponDialog_ViewBinding(final NewUserCouponDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the stub id is missing from the layout or the view found is
    // not a ViewStub.
    target.couponGetViewStub = Utils.findRequiredViewAsType(source, R.id.coupon_get_view_stub, "field 'couponGetViewStub'", ViewStub.class);
    target.couponUseViewStub = Utils.findRequiredViewAsType(source, R.id.new_coupon_use_view_stub, "field 'couponUseViewStub'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onCloseClick'");
    // castView checks that the view found earlier really is an ImageView before it is assigned.
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    // onCloseClick takes no argument, so the tapped view passed to doClick is ignored; debouncing
    // drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // Looked up after the listener is set; each lookup is independent of the others, so this order
    // does not matter.
    target.couponThirdGiveViewStub = Utils.findRequiredViewAsType(source, R.id.coupon_third_give_view_stub, "field 'couponThirdGiveViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponGetViewStub = null;
    target.couponUseViewStub = null;
    target.closeBtn = null;
    target.couponThirdGiveViewStub = null;

    // Clearing the listener releases its reference to the dialog.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
