/*
 * Loads a page of master traders for WeekProfitFragment. loadMasters sends the caller's query map
 * to TradeApi.getMasters, ties the request to the fragment's lifecycle and applies the shared
 * schedulers. It reports back through the fragment: showError with the failure message, or
 * showMasters with the page's list and whether another page exists.
 */
package com.valvidex.invest.modules.main.chance;

import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.valvidex.invest.modules.trade.follow.master.list.MasterListContract;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.TradeApi;
import com.valvidex.invest.net.beans.PageResult;
import com.syw.base.utils.rx.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class WeekProfitPresenter implements MasterListContract.Presenter {
    private TradeApi tradeApi;
    private WeekProfitFragment fragment;

    @Inject
    public WeekProfitPresenter(TradeApi tradeApi, WeekProfitFragment weekProfitFragment) {
        this.tradeApi = tradeApi;
        this.fragment = weekProfitFragment;
    }

    @Override
    public void loadMasters(Map<String, Object> map) {
        // The map is passed through unchanged, so paging and filter keys come entirely from the
        // caller.
        this.tradeApi.getMasters(map).compose(this.fragment.bindToLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(new ApiCallback<PageResult<MasterInfo>>() {
            @Override
            public void onFailure(int code, String message) {
                WeekProfitPresenter.this.fragment.showError(message);
            }

            @Override
            public void onSuccess(PageResult<MasterInfo> pageResult) {
                // The page flag and list are passed through with no filtering or merging here.
                WeekProfitPresenter.this.fragment.showMasters(pageResult.isHaveNext(), pageResult.getList());
            }
        });
    }
}
