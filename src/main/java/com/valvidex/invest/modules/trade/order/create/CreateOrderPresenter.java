/*
 * Feeds the order-entry dialog. Three loaders fetch the buff flag, the follow-rate list and the
 * first coupon page, and each hands its result to a matching view callback. Three submit methods
 * post an order bean as flat string form fields; success goes to a view callback and failure to
 * one shared handler. Every request passes through schedule, so it runs on the IO scheduler,
 * reports on the main thread and is bound to the dialog's lifecycle. Load failures are dropped
 * silently, so the view keeps whatever it showed before, while submit failures either open the
 * balance sheet or toast the server message.
 */
package com.valvidex.invest.modules.trade.order.create;

import com.valvidex.invest.beans.CreateOrderFlagInfo;
import com.valvidex.invest.beans.FollowRateInfo;
import com.valvidex.invest.beans.OrderSuccessInfo;
import com.valvidex.invest.manager.HoldPositionManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.beans.CreateFollowOrderInfo;
import com.valvidex.invest.modules.trade.beans.CreateOrderInfo;
import com.valvidex.invest.modules.trade.beans.CreateRestingOrderInfo;
import com.valvidex.invest.modules.trade.beans.RestingOrderInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.TradeApi;
import com.valvidex.invest.net.beans.PageResult;
import com.google.gson.reflect.TypeToken;
import com.syw.base.common.json.GsonHelper;
import com.syw.base.utils.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads what the order sheet shows (buff flags, follow rates, coupons) and submits its orders.
 */
public class CreateOrderPresenter {
    private ApiService apiService;
    /**
     * Used only for the coupon query; every other call goes through apiService.
     */
    private TradeApi couponApi;
    private CreateOrderDialog view;

    @Inject
    public CreateOrderPresenter(ApiService apiService, TradeApi couponApi, CreateOrderDialog view) {
        this.apiService = apiService;
        this.couponApi = couponApi;
        this.view = view;
    }

    /**
     * Guests get neither a request nor a callback, so the view must cope with never receiving a
     * flag.
     */
    public void loadOrderFlag() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        schedule(apiService.getCreateOrderFlag()).subscribe(new ApiCallback<CreateOrderFlagInfo>() {
            @Override
            public void onSuccess(CreateOrderFlagInfo data) {
                view.onOrderFlagLoaded(data);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Runs for guests as well, unlike the flag and coupon loaders.
     */
    public void loadFollowRates() {
        schedule(apiService.getFollowRateList()).subscribe(new ApiCallback<List<FollowRateInfo>>() {
            @Override
            public void onSuccess(List<FollowRateInfo> data) {
                view.onFollowRatesLoaded(data);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Fetches only the first page of at most 20 coupons for the contract; a null page is passed on
     * as a null list rather than an empty one.
     */
    public void loadCoupons(String commodityId) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("commodityId", commodityId);
        params.put("pageSize", "20");
        params.put("pageNo", "1");
        schedule(couponApi.getCoupons(params)).subscribe(new ApiCallback<PageResult<CouponInfo>>() {
            @Override
            public void onSuccess(PageResult<CouponInfo> data) {
                view.onCouponsLoaded(data != null ? data.getList() : null);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * The server has no offset of its own for a contract, so the sheet takes its default.
     */
    public void loadRestingPriceOffset(String commodityId) {
        // commodityId is ignored; the view is told at once, on the calling thread, and no request
        // is made.
        view.onDefaultRestingOffset();
    }

    /**
     * Plain orders report success through showOrderSuccess; failures take OrderCallback's shared
     * path.
     */
    public void createOrder(CreateOrderInfo info) {
        schedule(apiService.createOrder(toParams(info))).subscribe(new OrderCallback() {
            @Override
            public void onSuccess(OrderSuccessInfo data) {
                view.showOrderSuccess(data);
            }
        });
    }

    /**
     * Follow orders report success through onSubmitSuccess rather than showOrderSuccess, but fail
     * the same way as plain orders.
     */
    public void createFollowOrder(CreateFollowOrderInfo info) {
        schedule(apiService.createFollowOrder(toParams(info))).subscribe(new OrderCallback() {
            @Override
            public void onSuccess(OrderSuccessInfo data) {
                view.onSubmitSuccess(data);
            }
        });
    }

    /**
     * The returned RestingOrderInfo is not used; the view only learns that the resting order was
     * placed.
     */
    public void createRestingOrder(CreateRestingOrderInfo info) {
        schedule(apiService.createRestingOrder(toParams(info))).subscribe(new ApiCallback<RestingOrderInfo>() {
            @Override
            public void onSuccess(RestingOrderInfo data) {
                view.showRestingSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                onOrderFailure(msg);
            }
        });
    }

    /** A new order changes the holdings; they are fetched again. */
    public void handleOrderCreated(String tradeId) {
        // tradeId is not used; every call reloads all holdings.
        HoldPositionManager.getInstance().requestHoldPositions();
    }

    /**
     * compose comes first so the lifecycle binding wraps the raw request. subscribeOn moves the
     * subscription to the IO pool wherever it sits in the chain, and observeOn delivers onSuccess
     * and onFailure on the main thread, where the view callbacks may touch widgets.
     */
    private <T> Observable<T> schedule(Observable<T> observable) {
        return observable.compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onOrderFailure(String msg) {
        // Only an exact match of this server message opens the not-enough-balance sheet. Any other
        // text is shown as a toast, and a null msg cannot throw here because equals is called on
        // the literal.
        if ("余额不足".equals(msg)) {
            view.showNotEnoughBalance();
        } else {
            ToastUtils.show(msg);
        }
    }

    /** The order's fields as form fields; null fields are left out. */
    private static Map<String, String> toParams(Object info) {
        // A round trip through JSON flattens the bean: numbers and booleans come back as strings,
        // so an int of 3 becomes "3" and a double of 2.5 becomes "2.5". A nested object or array
        // field makes fromJson throw, so only flat beans work here.
        String json = GsonHelper.getGson().toJson(info);
        return GsonHelper.getGson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * Inner rather than static so it can reach onOrderFailure and the view; subclasses only supply
     * onSuccess.
     */
    private abstract class OrderCallback extends ApiCallback<OrderSuccessInfo> {
        @Override
        public void onFailure(int code, String msg) {
            onOrderFailure(msg);
        }
    }
}
