/*
 * Pairs the quotation page's view callbacks with its presenter. The view receives contracts,
 * follow rates and coupons as lists, plus a signal that quotation data finished loading. The
 * presenter adds only loadPrices to BasePresenter.
 */
package com.valvidex.invest.modules.main.quotation;

import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.beans.FollowRateInfo;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.syw.base.app.mvp.BasePresenter;
import com.syw.base.app.mvp.BaseView;

import java.util.List;

public interface QuotationContract {

    /**
     * 行情详情页面
     */
    interface View extends BaseView {
        void onContractsLoaded(List<? extends ContractPriceInfo> datas);
        void onFollowRatesLoaded(List<FollowRateInfo> datas);
        void onCouponsLoaded(List<CouponInfo> datas);

        void onQuotationLoaded();
    }

    interface Presenter extends BasePresenter {
        void loadPrices();
    }
}
