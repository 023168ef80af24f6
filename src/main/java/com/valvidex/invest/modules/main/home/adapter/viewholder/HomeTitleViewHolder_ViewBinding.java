/*
 * Wires a HomeTitleViewHolder to its layout. The constructor looks up each view by id, stores the
 * avatar, login and service-flag views on the holder, and sends clicks from the avatar, login,
 * service and coupon views to the holder's single onViewClicked(View). unbind undoes this once: it
 * clears the holder's fields and removes every listener it set.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class HomeTitleViewHolder_ViewBinding implements Unbinder {
  private HomeTitleViewHolder target;

  /**
   * These four fields hold clicked views only so that unbind can remove their listeners. The
   * service and coupon views have no field on the holder, so these fields are the only references
   * to them.
   */
  private View viewAvatarIv;

  private View viewLoginTv;

  private View viewServiceIv;

  private View viewCouponIv;

  @UiThread
  public HomeTitleViewHolder_ViewBinding(final HomeTitleViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when source has no view
    // with this id, so a layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    viewAvatarIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that one handler can tell the four views apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    viewLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.serviceFlayIv = Utils.findRequiredViewAsType(source, R.id.service_flag_iv, "field 'serviceFlayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.service_iv, "method 'onViewClicked'");
    viewServiceIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_iv, "method 'onViewClicked'");
    viewCouponIv = view;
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
    HomeTitleViewHolder target = this.target;
    // Because target is set to null first, a second unbind call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.loginTv = null;
    target.serviceFlayIv = null;

    viewAvatarIv.setOnClickListener(null);
    viewAvatarIv = null;
    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
    viewServiceIv.setOnClickListener(null);
    viewServiceIv = null;
    viewCouponIv.setOnClickListener(null);
    viewCouponIv = null;
  }
}
