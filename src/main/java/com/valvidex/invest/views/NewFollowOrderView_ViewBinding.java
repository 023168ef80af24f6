/*
 * Binds NewFollowOrderView's annotated fields to views found under a source view. It routes taps
 * on six of those views to the view's onViewClicked, and unbind undoes both.
 * ButterKnife.bind(this) in the view's initView creates it through the one-argument constructor,
 * so the view is its own source. unbind may be called only once.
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

public class NewFollowOrderView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
     */
    private NewFollowOrderView target;

    /**
     * Holds the clicked views separately so unbind can remove their listeners after the target's
     * fields are already nulled.
     */
    private View headPortraitView;
    private View userNameView;
    private View dealView;
    private View commodityNameView;
    private View priceNumView;
    private View toBuyView;

    @UiThread
    public NewFollowOrderView_ViewBinding(NewFollowOrderView target) {
        this(target, target);
    }

    @UiThread
    public NewFollowOrderView_ViewBinding(final NewFollowOrderView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.head_portrait_iv, "field 'headPortrait' and method 'onViewClicked'");
        target.headPortrait = Utils.castView(view, R.id.head_portrait_iv, "field 'headPortrait'", ImageView.class);
        headPortraitView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps. Every clickable view forwards
        // to the same handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userName' and method 'onViewClicked'");
        target.userName = Utils.castView(view, R.id.user_name_tv, "field 'userName'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept here.
        target.userWin = Utils.findRequiredViewAsType(source, R.id.user_win_tv, "field 'userWin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deal_tv, "field 'deal' and method 'onViewClicked'");
        target.deal = Utils.castView(view, R.id.deal_tv, "field 'deal'", TextView.class);
        dealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commodity_name_tv, "field 'commodityName' and method 'onViewClicked'");
        target.commodityName = Utils.castView(view, R.id.commodity_name_tv, "field 'commodityName'", TextView.class);
        commodityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_num_tv, "field 'priceNumTv' and method 'onViewClicked'");
        target.priceNumTv = Utils.castView(view, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
        priceNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_buy_tv, "field 'toBuy' and method 'onViewClicked'");
        target.toBuy = Utils.castView(view, R.id.to_buy_tv, "field 'toBuy'", TextView.class);
        toBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weekEarnings = Utils.findRequiredViewAsType(source, R.id.week_earnings_tv, "field 'weekEarnings'", TextView.class);
        target.earnings = Utils.findRequiredViewAsType(source, R.id.earnings_tv, "field 'earnings'", TextView.class);
        target.followUserPileLayout = Utils.findRequiredViewAsType(source, R.id.follow_user_pile_layout, "field 'followUserPileLayout'", PileLayout.class);
        target.followUserTv = Utils.findRequiredViewAsType(source, R.id.follow_user_tv, "field 'followUserTv'", TextView.class);
        // followUserLayout is typed as a plain View, so no cast is needed.
        target.followUserLayout = Utils.findRequiredView(source, R.id.follow_user_layout, "field 'followUserLayout'");
    }

    /**
     * target is nulled first, so a second call throws. The target's fields are then released, and
     * the kept views lose their listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewFollowOrderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headPortrait = null;
        target.userName = null;
        target.userWin = null;
        target.deal = null;
        target.timeTv = null;
        target.commodityName = null;
        target.priceNumTv = null;
        target.toBuy = null;
        target.weekEarnings = null;
        target.earnings = null;
        target.followUserPileLayout = null;
        target.followUserTv = null;
        target.followUserLayout = null;

        headPortraitView.setOnClickListener(null);
        headPortraitView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        dealView.setOnClickListener(null);
        dealView = null;
        commodityNameView.setOnClickListener(null);
        commodityNameView = null;
        priceNumView.setOnClickListener(null);
        priceNumView = null;
        toBuyView.setOnClickListener(null);
        toBuyView = null;
    }
}
