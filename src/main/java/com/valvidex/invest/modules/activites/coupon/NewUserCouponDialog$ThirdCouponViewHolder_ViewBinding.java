/*
 * Fills the two coupon text fields of NewUserCouponDialog.ThirdCouponViewHolder. It routes clicks
 * on the close icon and on image_view to the holder's onViewClicked, where close finishes the
 * activity and image_view opens recharge. unbind nulls the fields and detaches both listeners,
 * throwing if it was already called.
 */
package com.valvidex.invest.modules.activites.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class NewUserCouponDialog$ThirdCouponViewHolder_ViewBinding implements Unbinder {
    private NewUserCouponDialog.ThirdCouponViewHolder target;

    private View closeView;
    private View imageView;

    @UiThread
    public NewUserCouponDialog$ThirdCouponViewHolder_ViewBinding(final NewUserCouponDialog.ThirdCouponViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvCouponPrepay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_prepay, "field 'tvCouponPrepay'", TextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        // Neither clickable view has a field in the holder; each is looked up only to attach the
        // debouncing listener and kept here so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.close_image_view, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view, "method 'onViewClicked'");
        imageView = view;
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
        NewUserCouponDialog.ThirdCouponViewHolder target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCouponPrepay = null;
        target.tvCouponName = null;

        closeView.setOnClickListener(null);
        closeView = null;
        imageView.setOnClickListener(null);
        imageView = null;
    }
}
