/*
 * Connects a FollowOrderView to the children of its inflated layout: the constructor finds each
 * required id under source, stores it in the target's fields and sends taps on three of those
 * views to the target's single onViewClicked handler. The three clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after clearing the target's
 * fields. unbind can succeed only once per binding.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.trade.follow.views.FollowOrderUserInfoView;

public class FollowOrderView_ViewBinding implements Unbinder {
  private FollowOrderView target;

  private View viewUserInfoView;

  private View viewProductNameTv;

  private View viewFollowBtn;

  @UiThread
  public FollowOrderView_ViewBinding(FollowOrderView target) {
    // Uses the target itself as the root to search, so this form works only when the ids are
    // children of the view being bound.
    this(target, target);
  }

  @UiThread
  public FollowOrderView_ViewBinding(final FollowOrderView target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if user_info_view is absent, so a layout
    // missing any of these ids breaks binding at construction rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.user_info_view, "field 'userInfoView' and method 'onViewClicked'");
    target.userInfoView = Utils.castView(view, R.id.user_info_view, "field 'userInfoView'", FollowOrderUserInfoView.class);
    viewUserInfoView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending on
    // the main thread, so a fast double tap reaches onViewClicked once; each listener passes the
    // clicked view so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_name_tv, "field 'productNameTv' and method 'onViewClicked'");
    target.productNameTv = Utils.castView(view, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    viewProductNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.sideTv = Utils.findRequiredViewAsType(source, R.id.side_tv, "field 'sideTv'", TextView.class);
    // skuInfoLayout and followUserLayout are taken as plain View with no cast, unlike the typed
    // fields around them.
    target.skuInfoLayout = Utils.findRequiredView(source, R.id.sku_info_layout, "field 'skuInfoLayout'");
    target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'skuNameTv'", TextView.class);
    target.skuPriceTv = Utils.findRequiredViewAsType(source, R.id.sku_price_tv, "field 'skuPriceTv'", TextView.class);
    target.skuVipTag = Utils.findRequiredViewAsType(source, R.id.sku_vip_tag, "field 'skuVipTag'", TextView.class);
    target.infoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'infoRv'", RecyclerView.class);
    target.followUserLayout = Utils.findRequiredView(source, R.id.follow_user_layout, "field 'followUserLayout'");
    target.followUserPileLayout = Utils.findRequiredViewAsType(source, R.id.follow_user_pile_layout, "field 'followUserPileLayout'", PileLayout.class);
    target.followUserTv = Utils.findRequiredViewAsType(source, R.id.follow_user_tv, "field 'followUserTv'", TextView.class);
    // follow_btn has a click binding but no target field, so viewFollowBtn is its only reference
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.follow_btn, "method 'onViewClicked'");
    viewFollowBtn = view;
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
    FollowOrderView target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoView = null;
    target.productNameTv = null;
    target.timeTv = null;
    target.sideTv = null;
    target.skuInfoLayout = null;
    target.skuNameTv = null;
    target.skuPriceTv = null;
    target.skuVipTag = null;
    target.infoRv = null;
    target.followUserLayout = null;
    target.followUserPileLayout = null;
    target.followUserTv = null;

    // Listeners are removed through the saved view references, since the target's fields were just
    // nulled and follow_btn never had one.
    viewUserInfoView.setOnClickListener(null);
    viewUserInfoView = null;
    viewProductNameTv.setOnClickListener(null);
    viewProductNameTv = null;
    viewFollowBtn.setOnClickListener(null);
    viewFollowBtn = null;
  }
}
