/*
 * Drives the quotation tab. start fetches contract prices, stores them in PriceManager, and passes
 * them to the NewQuotationFragment together with follow rates and cached coupons. loadUserData
 * asks the managers for holdings and coupons when the user is logged in, then reloads follow
 * rates. startPolling and stopPolling share one Disposable, so at most one price poll runs; the
 * caller decides when each is called.
 */
package com.valvidex.invest.modules.main.quotation;

import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.beans.FollowRateInfo;
import com.valvidex.invest.manager.CouponManager;
import com.valvidex.invest.manager.HoldPositionManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.QuotationApi;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the contracts with their prices, the users' long/short rates and the user's holdings and
 * coupons for the quotation tab, and polls the prices while the tab is shown.
 */
public class NewQuotationPresenter {
    private static final long POLL_SECONDS = 3;

    private final NewQuotationFragment view;
    private Disposable polling;
    /**
     * Set on the first successful price load, so onQuotationLoaded fires only once per presenter
     * even when start runs again.
     */
    private boolean quotationLoaded;

    @Inject
    public NewQuotationPresenter(NewQuotationFragment view) {
        this.view = view;
    }

    public void start() {
        ApiConfig.create(QuotationApi.class).getCommodityPrices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<List<CommodityPriceInfo>>() {
                    @Override
                    public void onSuccess(List<CommodityPriceInfo> data) {
                        // Prices go to PriceManager before the view is told, so anything reading
                        // PriceManager during onContractsLoaded sees this batch.
                        PriceManager.getInstance().updatePrices(data);
                        view.onContractsLoaded(data);
                        loadFollowRates();
                        // Coupons are read from CouponManager's current cache, not fetched anew,
                        // and they reach the view only after a successful price load.
                        view.onCouponsLoaded(CouponManager.getInstance().getCoupons());
                        if (!quotationLoaded) {
                            quotationLoaded = true;
                            view.onQuotationLoaded();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public void loadUserData() {
        if (UserManager.getInstance().isLogin()) {
            HoldPositionManager.getInstance().requestHoldPositions();
            CouponManager.getInstance().requestCoupons();
        }
        loadFollowRates();
    }

    public void startPolling() {
        // Disposing any earlier poll first keeps repeated calls from stacking timers.
        stopPolling();
        // With POLL_SECONDS at 3, the first tick comes 3 seconds after the call and then one every
        // 3 seconds. Each tick only asks PriceManager to request prices. This stream is not bound
        // to the fragment's lifecycle, so only stopPolling ends it.
        polling = Observable.interval(POLL_SECONDS, POLL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> PriceManager.getInstance().requestPrices());
    }

    public void stopPolling() {
        if (polling != null) {
            polling.dispose();
            polling = null;
        }
    }

    private void loadFollowRates() {
        ApiConfig.create(ApiService.class).getFollowRateList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<List<FollowRateInfo>>() {
                    @Override
                    public void onSuccess(List<FollowRateInfo> data) {
                        view.onFollowRatesLoaded(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }
}
