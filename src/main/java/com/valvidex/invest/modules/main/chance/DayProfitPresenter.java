/*
 * Requests a page of day profits from TradeApi and reports to the fragment it was built with,
 * either the profit list or the error message. The request is bound to the fragment's lifecycle
 * and scheduled by RxSchedulers.applySchedulers before it is subscribed.
 */
package com.valvidex.invest.modules.main.chance;

import com.valvidex.invest.beans.DayProfitInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.TradeApi;
import com.syw.base.utils.rx.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the day profit list for DayProfitFragment.
 */
public class DayProfitPresenter {
    private TradeApi tradeApi;
    /**
     * Presenter and fragment refer to each other; the fragment gets this presenter by injection.
     */
    private DayProfitFragment fragment;

    @Inject
    public DayProfitPresenter(TradeApi tradeApi, DayProfitFragment dayProfitFragment) {
        this.tradeApi = tradeApi;
        this.fragment = dayProfitFragment;
    }

    public void loadDayProfits(Map<String, Object> map) {
        tradeApi.getDayProfits(map).compose(fragment.bindToLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(new ApiCallback<DayProfitInfo>() {
            @Override
            public void onFailure(int code, String message) {
                fragment.showError(message);
            }

            @Override
            public void onSuccess(DayProfitInfo info) {
                // Only the list inside the reply reaches the fragment; the rest of DayProfitInfo
                // is dropped.
                fragment.showDayProfits(info.getProfitList());
            }
        });
    }
}
