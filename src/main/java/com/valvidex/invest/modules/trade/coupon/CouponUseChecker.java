/*
 * Holds the context and the coupon view for its lifetime. useCoupon and handleCoupon are separate
 * calls, and nothing here links a handleCoupon call to an earlier useCoupon call, so the caller
 * must run them in that order.
 */
package com.valvidex.invest.modules.trade.coupon;

import android.content.Context;

import com.valvidex.invest.component.trade.order.QuotationContract;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.trade.beans.CouponInfo;

/**
 * Uses a coupon: the screen first has the contract checked, then the coupon opens the order page
 * of its commodity (or the login when nobody is logged in).
 */
public class CouponUseChecker {
    private final Context context;
    private final QuotationContract.CouponView view;

    public CouponUseChecker(Context context, QuotationContract.CouponView view) {
        this.context = context;
        this.view = view;
    }

    /** Asks the screen for the contract check; a passed check comes back as CREATE_ORDER_USER_COUPON. */
    public void useCoupon(CouponInfo couponInfo) {
        // A null couponInfo throws here, unlike handleCoupon, which checks for null.
        view.forwardToPresenter(couponInfo.getCommodityId(), QuotationContract.CouponEvent.CREATE_ORDER_USER_COUPON, couponInfo);
    }

    /** Returns whether the coupon was handled, so that the caller may close. */
    public boolean handleCoupon(CouponInfo couponInfo) {
        if (couponInfo == null) {
            // The method returns false only for a null coupon; both navigation paths report true.
            return false;
        }
        if (!UserManager.getInstance().isLogin()) {
            // A logged-out user is sent to login, and nothing here keeps the coupon across the
            // login, so it has to be used again afterwards.
            LoginActivity.navigateToLogin();
            return true;
        }
        MainActivity.navigateToOrderPage(MainActivity.TAB_QUOTATION, couponInfo.getCommodityId(), true);
        return true;
    }
}
