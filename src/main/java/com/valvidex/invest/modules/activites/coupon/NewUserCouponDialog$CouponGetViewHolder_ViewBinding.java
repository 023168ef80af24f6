/*
 * Fills the view fields of NewUserCouponDialog.CouponGetViewHolder from the inflated receive-page
 * layout. It also routes clicks on the rise and fall panels, the order button and the close icon
 * to the holder's onViewClicked, which switches on the view id. ButterKnife.bind(this, view) in
 * the holder's constructor creates this object, and unbind reverses every assignment and listener.
 * The four private View fields exist only so unbind can detach those listeners later.
 */
package com.valvidex.invest.modules.activites.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class NewUserCouponDialog$CouponGetViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private NewUserCouponDialog.CouponGetViewHolder target;

    private View closeView;
    private View buyFallView;
    private View buyRiseView;
    private View placeOrderView;

    @UiThread
    public NewUserCouponDialog$CouponGetViewHolder_ViewBinding(final NewUserCouponDialog.CouponGetViewHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source, and the AsType form also
        // checks the view's class, so a layout change shows up here at construction instead of as
        // a null field later.
        target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductNameTv'", TextView.class);
        target.mProductPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mProductPriceTv'", TextView.class);
        target.mProductRateTv = Utils.findRequiredViewAsType(source, R.id.tv_product_rate, "field 'mProductRateTv'", TextView.class);
        target.mProductChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_product_change, "field 'mProductChangeTv'", TextView.class);
        // A view with both a field and a click handler is found once, cast into the field, then
        // remembered so its listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.csl_buy_rise, "field 'mBuyRiseCsl' and method 'onViewClicked'");
        target.mBuyRiseCsl = Utils.castView(view, R.id.csl_buy_rise, "field 'mBuyRiseCsl'", ConstraintLayout.class);
        buyRiseView = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself, so a double
        // tap sends a single onViewClicked.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.csl_buy_fall, "field 'mBuyFallCsl' and method 'onViewClicked'");
        target.mBuyFallCsl = Utils.castView(view, R.id.csl_buy_fall, "field 'mBuyFallCsl'", ConstraintLayout.class);
        buyFallView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBuyRiseTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_rise, "field 'mBuyRiseTv'", TextView.class);
        target.mBuyFallTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_fall, "field 'mBuyFallTv'", TextView.class);
        target.mRiseSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_rise_select, "field 'mRiseSelectIv'", ImageView.class);
        target.mFallSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_fall_select, "field 'mFallSelectIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'mPlaceOrderTv' and method 'onViewClicked'");
        target.mPlaceOrderTv = Utils.castView(view, R.id.tv_place_order, "field 'mPlaceOrderTv'", TextView.class);
        placeOrderView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close icon has no field in the holder; it is bound only for its click, which the
        // holder handles by logging an event and finishing the activity.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserCouponDialog.CouponGetViewHolder target = this.target;
        // A second unbind throws here instead of touching views that were already detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProductNameTv = null;
        target.mProductPriceTv = null;
        target.mProductRateTv = null;
        target.mProductChangeTv = null;
        target.mBuyRiseCsl = null;
        target.mBuyFallCsl = null;
        target.mBuyRiseTv = null;
        target.mBuyFallTv = null;
        target.mRiseSelectIv = null;
        target.mFallSelectIv = null;
        target.mPlaceOrderTv = null;

        // Removing the listeners stops these views from reaching the holder, and through that
        // inner class the activity.
        buyRiseView.setOnClickListener(null);
        buyRiseView = null;
        buyFallView.setOnClickListener(null);
        buyFallView = null;
        placeOrderView.setOnClickListener(null);
        placeOrderView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
