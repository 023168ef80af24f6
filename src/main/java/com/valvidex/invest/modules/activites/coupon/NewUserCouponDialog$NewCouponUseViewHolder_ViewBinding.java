/*
 * Fills the view fields of the static NewUserCouponDialog.NewCouponUseViewHolder from the
 * coupon-use layout. It sends clicks on the rise and fall check icons and on the rise and fall
 * panels to the holder's onViewClicked, which maps both fall ids to selectSide(false) and both
 * rise ids to selectSide(true). ButterKnife.bind creates it in the holder's constructor, before
 * that constructor adds its own click listener on orderBgIv. unbind clears all eighteen fields and
 * detaches the four listeners, and calling it twice throws.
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

public class NewUserCouponDialog$NewCouponUseViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null value is the marker that the bindings are gone.
     */
    private NewUserCouponDialog.NewCouponUseViewHolder target;

    private View riseLayoutView;
    private View fallSelectView;
    private View riseSelectView;
    private View fallLayoutView;

    @UiThread
    public NewUserCouponDialog$NewCouponUseViewHolder_ViewBinding(final NewUserCouponDialog.NewCouponUseViewHolder target, View source) {
        this.target = target;

        View view;
        // Lookups throw if an id is absent or the view has another type, so the holder never runs
        // with a null widget from this layout.
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'productPriceTv'", TextView.class);
        target.fallUserTv = Utils.findRequiredViewAsType(source, R.id.fall_user_tv, "field 'fallUserTv'", TextView.class);
        target.fallTv = Utils.findRequiredViewAsType(source, R.id.fall_tv, "field 'fallTv'", TextView.class);
        target.riseUserTv = Utils.findRequiredViewAsType(source, R.id.rise_user_tv, "field 'riseUserTv'", TextView.class);
        target.riseTv = Utils.findRequiredViewAsType(source, R.id.rise_tv, "field 'riseTv'", TextView.class);
        target.riseMoneyTv = Utils.findRequiredViewAsType(source, R.id.rise_money_tv, "field 'riseMoneyTv'", TextView.class);
        target.fallMoneyTv = Utils.findRequiredViewAsType(source, R.id.fall_money_tv, "field 'fallMoneyTv'", TextView.class);
        target.riseNewPriceTv = Utils.findRequiredViewAsType(source, R.id.rise_new_price_tv, "field 'riseNewPriceTv'", TextView.class);
        target.riseOldPriceTv = Utils.findRequiredViewAsType(source, R.id.rise_old_price_tv, "field 'riseOldPriceTv'", TextView.class);
        target.fallNewPriceTv = Utils.findRequiredViewAsType(source, R.id.fall_new_price_tv, "field 'fallNewPriceTv'", TextView.class);
        target.fallOldPriceTv = Utils.findRequiredViewAsType(source, R.id.fall_old_price_tv, "field 'fallOldPriceTv'", TextView.class);
        // The icon and the panel of each side both forward to onViewClicked, so tapping either
        // selects that side; selectSide ignores the tap while the holder's hasPermission is false.
        view = Utils.findRequiredView(source, R.id.rise_select_iv, "field 'riseSelectIv' and method 'onViewClicked'");
        target.riseSelectIv = Utils.castView(view, R.id.rise_select_iv, "field 'riseSelectIv'", ImageView.class);
        riseSelectView = view;
        // Debouncing drops repeat clicks until the listener re-enables itself, so rapid taps give
        // one selection change.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fall_select_iv, "field 'fallSelectIv' and method 'onViewClicked'");
        target.fallSelectIv = Utils.castView(view, R.id.fall_select_iv, "field 'fallSelectIv'", ImageView.class);
        fallSelectView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // orderBgIv gets no listener here; the holder's constructor attaches the order click after
        // binding, and unbind does not remove that one.
        target.orderBgIv = Utils.findRequiredViewAsType(source, R.id.order_bg_iv, "field 'orderBgIv'", ImageView.class);
        target.openTimeTv = Utils.findRequiredViewAsType(source, R.id.open_time_tv, "field 'openTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rise_layout, "field 'riseLayout' and method 'onViewClicked'");
        target.riseLayout = Utils.castView(view, R.id.rise_layout, "field 'riseLayout'", ConstraintLayout.class);
        riseLayoutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fall panel follows the same pattern as rise_layout and leads to selectSide(false).
        view = Utils.findRequiredView(source, R.id.fall_layout, "field 'fallLayout' and method 'onViewClicked'");
        target.fallLayout = Utils.castView(view, R.id.fall_layout, "field 'fallLayout'", ConstraintLayout.class);
        fallLayoutView = view;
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
        // target is copied to a local first so its fields can still be nulled after this.target is
        // cleared.
        NewUserCouponDialog.NewCouponUseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productNameTv = null;
        target.productPriceTv = null;
        target.fallUserTv = null;
        target.fallTv = null;
        target.riseUserTv = null;
        target.riseTv = null;
        target.riseMoneyTv = null;
        target.fallMoneyTv = null;
        target.riseNewPriceTv = null;
        target.riseOldPriceTv = null;
        target.fallNewPriceTv = null;
        target.fallOldPriceTv = null;
        target.riseSelectIv = null;
        target.fallSelectIv = null;
        target.orderBgIv = null;
        target.openTimeTv = null;
        target.riseLayout = null;
        target.fallLayout = null;

        // Only the four listeners attached in the constructor are removed here.
        riseSelectView.setOnClickListener(null);
        riseSelectView = null;
        fallSelectView.setOnClickListener(null);
        fallSelectView = null;
        riseLayoutView.setOnClickListener(null);
        riseLayoutView = null;
        fallLayoutView.setOnClickListener(null);
        fallLayoutView = null;
    }
}
