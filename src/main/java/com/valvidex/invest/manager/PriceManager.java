/*
 * Caches the latest quote for each contract code. requestPrices loads all commodity prices and
 * passes them to updatePrices, which is public and can also take other batches. Each quote
 * replaces the earlier one for its code and is posted as a PriceChangeEvent, and then the whole
 * batch goes to CouponPermissionManager.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.QuotationApi;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The latest quote of each contract; every new quote is posted as a PriceChangeEvent. */
public class PriceManager {
    private static final PriceManager INSTANCE = new PriceManager();

    /**
     * Quotes are stored as IPriceInfo; getPriceInfo returns null for a code that has not been
     * quoted yet.
     */
    private final Map<String, IPriceInfo> prices = new HashMap<>();

    public static PriceManager getInstance() {
        return INSTANCE;
    }

    public void requestPrices() {
        ApiConfig.create(QuotationApi.class).getCommodityPrices().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<CommodityPriceInfo>>() {
                    @Override
                    public void onSuccess(List<CommodityPriceInfo> data) {
                        updatePrices(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    /** Keeps the quotes, posts each, and hands the trade-time states to CouponPermissionManager. */
    public void updatePrices(List<CommodityPriceInfo> list) {
        for (CommodityPriceInfo info : list) {
            prices.put(info.getContractCode(), info);
            // One event is posted per quote, after the quote is stored, so a handler that calls
            // getPriceInfo sees the new value.
            EventBus.getDefault().post(new PriceChangeEvent(info));
        }
        // This runs only after every quote is stored and posted, so MarketStatusEvent subscribers
        // find the prices already updated; an empty list changes nothing.
        CouponPermissionManager.getInstance().update(list);
    }

    public IPriceInfo getPriceInfo(String contractCode) {
        return prices.get(contractCode);
    }
}
