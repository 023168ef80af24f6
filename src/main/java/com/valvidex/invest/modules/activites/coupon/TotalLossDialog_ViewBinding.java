/*
 * Connects a TotalLossDialog to its layout. The constructor looks up each required view by id,
 * stores it in the dialog's fields, and hooks the box image and the accept button to the dialog's
 * onViewClicked. unbind reverses this by nulling every field and detaching both click listeners,
 * and it may run only once per binding.
 */
package com.valvidex.invest.modules.activites.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valvidex.invest.R;

/**
 * Binds the box dialog's views by id; the box and the accept button go to onViewClicked.
 */
public class TotalLossDialog_ViewBinding implements Unbinder {
    private TotalLossDialog target;
    /**
     * Kept here so unbind can still reach the clickable views after the dialog's own fields are
     * nulled.
     */
    private View view_box_iv;
    /**
     * The accept button has no field in the dialog, so this is the only reference to it.
     */
    private View view_accept_immediately_iv;

    @UiThread
    public TotalLossDialog_ViewBinding(TotalLossDialog target) {
        // Lookups run against the dialog window's decor view, so the dialog's layout must already
        // be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TotalLossDialog_ViewBinding(TotalLossDialog target, View source) {
        this.target = target;
        View view;
        target.closeBoxLayout = Utils.findRequiredViewAsType(source, R.id.close_box_layout, "field 'closeBoxLayout'", ConstraintLayout.class);
        target.openBoxLayout = Utils.findRequiredViewAsType(source, R.id.open_box_layout, "field 'openBoxLayout'", ConstraintLayout.class);
        // Looked up untyped first because the same view is both stored in boxIv and given a click
        // handler.
        view = Utils.findRequiredView(source, R.id.box_iv, "field 'boxIv' and method 'onViewClicked'");
        target.boxIv = Utils.castView(view, R.id.box_iv, "field 'boxIv'", ImageView.class);
        view_box_iv = view;
        // The debouncing listener drops a repeat tap that arrives before the main thread is done
        // with the previous one, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.awardOneIv = Utils.findRequiredViewAsType(source, R.id.award_one_iv, "field 'awardOneIv'", ImageView.class);
        target.awardOneTv = Utils.findRequiredViewAsType(source, R.id.award_one_tv, "field 'awardOneTv'", TextView.class);
        target.awardTwoIv = Utils.findRequiredViewAsType(source, R.id.award_two_iv, "field 'awardTwoIv'", ImageView.class);
        target.awardTwoTv = Utils.findRequiredViewAsType(source, R.id.award_two_tv, "field 'awardTwoTv'", TextView.class);
        target.awardThreeIv = Utils.findRequiredViewAsType(source, R.id.award_three_iv, "field 'awardThreeIv'", ImageView.class);
        target.awardThreeTv = Utils.findRequiredViewAsType(source, R.id.award_three_tv, "field 'awardThreeTv'", TextView.class);
        target.awardOneLayout = Utils.findRequiredViewAsType(source, R.id.award_one_layout, "field 'awardOneLayout'", ConstraintLayout.class);
        target.awardTwoLayout = Utils.findRequiredViewAsType(source, R.id.award_two_layout, "field 'awardTwoLayout'", ConstraintLayout.class);
        target.awardThreeLayout = Utils.findRequiredViewAsType(source, R.id.award_three_layout, "field 'awardThreeLayout'", ConstraintLayout.class);
        target.addIvOne = Utils.findRequiredViewAsType(source, R.id.add_iv_one, "field 'addIvOne'", ImageView.class);
        target.addIvTwo = Utils.findRequiredViewAsType(source, R.id.add_iv_two, "field 'addIvTwo'", ImageView.class);
        // Only a listener is attached; onViewClicked must tell the box and this button apart by
        // the view it receives.
        view = Utils.findRequiredView(source, R.id.accept_immediately_iv, "method 'onViewClicked'");
        view_accept_immediately_iv = view;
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
        TotalLossDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.closeBoxLayout = null;
        target.openBoxLayout = null;
        target.boxIv = null;
        target.awardOneIv = null;
        target.awardOneTv = null;
        target.awardTwoIv = null;
        target.awardTwoTv = null;
        target.awardThreeIv = null;
        target.awardThreeTv = null;
        target.awardOneLayout = null;
        target.awardTwoLayout = null;
        target.awardThreeLayout = null;
        target.addIvOne = null;
        target.addIvTwo = null;

        // Removing the listeners stops a late tap from calling onViewClicked on a dialog that has
        // been unbound.
        view_box_iv.setOnClickListener(null);
        view_box_iv = null;
        view_accept_immediately_iv.setOnClickListener(null);
        view_accept_immediately_iv = null;
    }
}
