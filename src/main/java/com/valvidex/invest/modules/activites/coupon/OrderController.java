/*
 * Runs the network calls behind the new-user coupon dialog and reports each answer back to it.
 * Every request goes through onMain, which ties it to the dialog's lifecycle, runs it on the io
 * scheduler and delivers the result on the Android main thread, so the callbacks may touch views.
 * Prices come from a QuotationApi made on demand; follow rates and orders come from the injected
 * ApiService.
 */
package com.valvidex.invest.modules.activites.coupon;

import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.beans.FollowRateInfo;
import com.valvidex.invest.beans.OrderSuccessInfo;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.trade.beans.CreateOrderInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.QuotationApi;
import com.syw.base.utils.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves the new-user coupon dialog: prices, follow rates and the coupon order. Answers arrive on
 * the main thread and stop with the dialog.
 */
public class OrderController {
    private final ApiService apiService;
    /**
     * The dialog both supplies bindToLifecycle and receives every success callback.
     */
    private final NewUserCouponDialog view;

    @Inject
    public OrderController(ApiService apiService, NewUserCouponDialog view) {
        this.apiService = apiService;
        this.view = view;
    }

    private <T> Observable<T> onMain(Observable<T> observable) {
        // subscribeOn sends the request to the io scheduler, and observeOn returns the emissions
        // to the main thread, which the view callbacks need.
        return observable.compose(view.<T>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void refreshPrices() {
        // Uses a QuotationApi instance from ApiConfig rather than the injected service; a failed
        // fetch leaves the view's prices as they were.
        onMain(ApiConfig.create(QuotationApi.class).getCommodityPrices()).subscribe(new ApiCallback<List<CommodityPriceInfo>>() {
            @Override
            public void onSuccess(List<CommodityPriceInfo> data) {
                view.onContractPricesUpdated(data);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public void refreshFollowRates() {
        // As with prices, only a successful list reaches the view; a failure produces no call.
        onMain(apiService.getFollowRateList()).subscribe(new ApiCallback<List<FollowRateInfo>>() {
            @Override
            public void onSuccess(List<FollowRateInfo> data) {
                view.onFollowRatesUpdated(data);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /** A placed order refreshes the funds and goes to the dialog. */
    public void createOrder(CreateOrderInfo order) {
        // The eight order values are passed by position, so their order must match the
        // ApiService.createOrder parameters.
        onMain(apiService.createOrder(order.getSkuId(), order.getOpenDirector(), order.getQuantity(), order.getSlPrice(),
                order.getTpPrice(), order.getType(), order.getCouponId(), order.getCouponAmount()))
                .subscribe(new ApiCallback<OrderSuccessInfo>() {
                    @Override
                    public void onSuccess(OrderSuccessInfo data) {
                        // The funds reload starts before the dialog hears of the order.
                        UserManager.getInstance().refreshAccountInfo();
                        view.onOrderSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Shows the server's message as a toast; the dialog receives no call on
                        // failure.
                        ToastUtils.show(msg);
                    }
                });
    }
}
