/*
 * Only getContext is required of a CouponView; every other hook has an empty default, so a screen
 * overrides only what it uses. A passed check reaches a screen through onCouponChecked, which by
 * default forwards to onCouponEvent only when the screen also implements CouponEventListener;
 * otherwise nothing happens.
 */
package com.valvidex.invest.component.trade.order;

import android.content.Context;

import com.valvidex.invest.beans.OrderSuccessInfo;

/**
 * The order check a screen runs before an order or coupon action: the screen is the CouponView,
 * OrderCheckPresenter checks the contract and calls the screen back. The screen's other hooks are
 * optional.
 */
public interface QuotationContract {

    /**
     * The data's type depends on the event; FollowOrderPresenter sends FOLLOW_ORDER with a
     * FollowOrderInfo.
     */
    enum CouponEvent {
        CREATE_ORDER, CREATE_ORDER_USER_COUPON, FOLLOW_ORDER
    }

    interface CouponEventListener {
        void onCouponEvent(CouponEvent event, Object data);
    }

    interface CouponView {
        Context getContext();

        /** The check passed; a screen that is a CouponEventListener gets the event there. */
        default void onCouponChecked(CouponEvent event, Object data) {
            if (this instanceof CouponEventListener) {
                ((CouponEventListener) this).onCouponEvent(event, data);
            }
        }

        default void forwardToPresenter(String contractCode, CouponEvent event, Object data) {
        }

        default void requestCouponAction(String contractCode, CouponEvent event, Object data) {
        }

        default void hideBannerNotice() {
        }

        default void showBannerNotice() {
        }

        default void onOrderSuccess(OrderSuccessInfo info) {
        }
    }
}
