/*
 * Connects FollowOrderPageView's annotated fields and click handler to the views of its inflated
 * layout, and undoes that on unbind. The constructor finds each required id under source and
 * assigns it to the matching package-visible field. It also attaches debounced listeners to the
 * four clickable views, each forwarding to target.onViewClicked, and keeps those views so unbind
 * can detach them. unbind nulls every field and listener and may run only once.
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

public class FollowOrderPageView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private FollowOrderPageView target;

    /**
     * These views are kept only so unbind can remove their listeners. The follow and quotation
     * buttons have no field on the target at all.
     */
    private View userAvatarView;
    private View userNameView;
    private View followBtnView;
    private View quotationBtnView;

    @UiThread
    public FollowOrderPageView_ViewBinding(FollowOrderPageView target) {
        // Uses the target as its own lookup root, which matches calling ButterKnife.bind(this)
        // after the layout has been inflated into the view.
        this(target, target);
    }

    @UiThread
    public FollowOrderPageView_ViewBinding(FollowOrderPageView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another type. Every id here must therefore exist in the inflated layout.
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.sideTv = Utils.findRequiredViewAsType(source, R.id.side_tv, "field 'sideTv'", TextView.class);
        target.floatProfitTv = Utils.findRequiredViewAsType(source, R.id.float_profit_tv, "field 'floatProfitTv'", TextView.class);
        // The view is fetched once as a plain View and then cast, so the same instance both fills
        // the field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.user_avatar_iv, "field 'userAvatarIv' and method 'onViewClicked'");
        target.userAvatarIv = Utils.castView(view, R.id.user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
        userAvatarView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv' and method 'onViewClicked'");
        target.userNameTv = Utils.castView(view, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
        target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.last_price_tv, "field 'latestPriceTv'", TextView.class);
        target.currentPriceTv = Utils.findRequiredViewAsType(source, R.id.current_price_tv, "field 'currentPriceTv'", TextView.class);
        target.changeAmountTv = Utils.findRequiredViewAsType(source, R.id.change_amount_tv, "field 'changeAmountTv'", TextView.class);
        target.prepayNumTv = Utils.findRequiredViewAsType(source, R.id.prepay_num_tv, "field 'prepayNumTv'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'tvOrderNum'", TextView.class);
        target.lossProfitTv = Utils.findRequiredViewAsType(source, R.id.loss_profit_tv, "field 'lossProfitTv'", TextView.class);
        target.followUserTv = Utils.findRequiredViewAsType(source, R.id.follow_user_tv, "field 'followUserTv'", TextView.class);
        target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.iv_sku_image, "field 'ivSkuImage'", ImageView.class);
        // This view only needs a click listener, so it is neither cast nor stored on the target.
        view = Utils.findRequiredView(source, R.id.follow_btn, "method 'onViewClicked'");
        followBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quotation_btn, "method 'onViewClicked'");
        quotationBtnView = view;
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
        FollowOrderPageView view = this.target;
        // A second unbind throws instead of passing silently.
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            view.productNameTv = null;
            view.timeTv = null;
            view.sideTv = null;
            view.floatProfitTv = null;
            view.userAvatarIv = null;
            view.userNameTv = null;
            view.profitRateTv = null;
            view.latestPriceTv = null;
            view.currentPriceTv = null;
            view.changeAmountTv = null;
            view.prepayNumTv = null;
            view.tvOrderNum = null;
            view.lossProfitTv = null;
            view.followUserTv = null;
            view.ivSkuImage = null;
            // Removing the listeners drops the anonymous classes that reference target.
            this.userAvatarView.setOnClickListener(null);
            this.userAvatarView = null;
            this.userNameView.setOnClickListener(null);
            this.userNameView = null;
            this.followBtnView.setOnClickListener(null);
            this.followBtnView = null;
            this.quotationBtnView.setOnClickListener(null);
            this.quotationBtnView = null;
        }
    }
}
