/*
 * Declares the callbacks an order-creation screen receives: empty data, a change to the resting
 * price offset, a balance shortfall, order success, resting-order success, order flags, follow
 * rates and coupons. The screen implements View, so a presenter can push each result to it through
 * these methods.
 */
package com.valvidex.invest.modules.trade.order.create;

import com.valvidex.invest.beans.CreateOrderFlagInfo;
import com.valvidex.invest.beans.FollowRateInfo;
import com.valvidex.invest.beans.OrderSuccessInfo;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.syw.base.app.mvp.BaseView;

import java.math.BigDecimal;
import java.util.List;

public interface CreateOrderContract {

    /**
     * 下单页面
     */
    interface View extends BaseView {
        void onDataEmpty();

        void onRestingPriceOffsetChanged(BigDecimal newOffset);

        void showNotEnoughBalance();

        void showOrderSuccess(OrderSuccessInfo orderSuccessInfo);

        void onSubmitSuccess(OrderSuccessInfo info);

        void showRestingSuccess();

        void onOrderFlagLoaded(CreateOrderFlagInfo info);

        void onDefaultRestingOffset();

        void onFollowRatesLoaded(List<FollowRateInfo> rates);

        void onCouponsLoaded(List<CouponInfo> coupons);
    }
}
