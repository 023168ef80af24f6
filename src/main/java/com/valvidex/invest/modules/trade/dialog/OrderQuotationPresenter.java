/*
 * Loads commodity prices for the order quotation dialog and then, when at least one price arrives,
 * the logged-in user's coupons. Both requests run on the RxJava io scheduler and deliver results
 * on the Android main thread. Each stream is tied to the dialog through its bindToLifecycle
 * transformer. The dialog given to the constructor is the only view this presenter drives. Within
 * loadPrices, the coupon request starts only from the price success callback, so it runs after
 * prices are shown.
 */
package com.valvidex.invest.modules.trade.dialog;

import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.main.quotation.QuotationContract;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.QuotationApi;
import com.valvidex.invest.net.TradeApi;
import com.valvidex.invest.net.beans.PageResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OrderQuotationPresenter implements QuotationContract.Presenter{
    private ApiService apiService;
    private QuotationApi quotationApi;
    private TradeApi couponApi;
    private OrderQuotationDialog dialog;

    @Inject
    public OrderQuotationPresenter(ApiService apiService,
                                   QuotationApi quotationApi,
                                   TradeApi couponApi,
                                   OrderQuotationDialog dialog) {
        this.apiService = apiService;
        this.quotationApi = quotationApi;
        this.couponApi = couponApi;
        this.dialog = dialog;
    }

    @Override
    public void loadPrices() {
        // The loading state is set before subscribing. Success clears it with hideLoading, while
        // failure replaces it with showLoadFailed.
        dialog.showLoading();
        quotationApi.getCommodityPrices()
                .compose(dialog.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<CommodityPriceInfo>>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        dialog.showLoadFailed();
                    }

                    @Override
                    public void onSuccess(List<CommodityPriceInfo> prices) {
                        dialog.hideLoading();
                        dialog.showPrices(prices);
                        // Prices are shown even when null, but coupons are fetched only for a
                        // non-empty list. A null or empty list skips the coupon request.
                        if(prices != null && prices.size() > 0){
                            /**
                             * 查询优惠券
                             * */
                            loadCoupons();
                        }
                    }
                });

    }


    public void loadCoupons() {
        // A user who is not logged in gets no coupon request, so the dialog keeps whatever coupon
        // state it already had.
        if(!UserManager.getInstance().isLogin()){
            return;
        }
        // This asks for page 1 only, holding up to 20 coupons. No later page is requested in this
        // method.
        final Map<String, String> params = new HashMap<>();
        params.put("pageSize", "20");
        params.put("pageNo", "1");

        couponApi.getCoupons(params).compose(dialog.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<CouponInfo>>() {
                    @Override
                    public void onSuccess(PageResult<CouponInfo> couponPage) {
                        // Only the page's list reaches the dialog. The other fields of the page
                        // result are not used.
                        dialog.showCoupons(couponPage.getList());
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {

                    }
                });
    }
}
