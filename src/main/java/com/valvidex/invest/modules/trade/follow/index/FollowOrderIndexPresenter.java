/*
 * Loads the first page of one of two ranked lists for the follow-order index screen and pushes it
 * into the fragment. onTypeSelected maps a tab position to a request. Each request builds the same
 * page-one, three-item query, ties the stream to the fragment's lifecycle and applies the shared
 * scheduler transform. On success it hands the list to the matching show method. The failure
 * callbacks do nothing, so the view keeps what it showed before.
 */
package com.valvidex.invest.modules.trade.follow.index;

import com.valvidex.invest.beans.DayProfitInfo;
import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.TradeApi;
import com.valvidex.invest.net.beans.PageResult;
import com.syw.base.utils.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FollowOrderIndexPresenter implements FollowOrderIndexContract.Presenter {

    private TradeApi api;

    private FollowOrderIndexFragment fragment;

    @Inject
    public FollowOrderIndexPresenter(TradeApi api,FollowOrderIndexFragment fragment){
        this.api = api;
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(int position) {
        if (position == 0){
            loadDayProfits();
        }else if (position == 1){
            loadMasters();
        }
    }

    public void loadDayProfits(){
        // Page size and page number go into the query map as strings; only the first page of three
        // entries is asked for.
        Map<String,Object> map = new HashMap<>();
        map.put("pageSize","3");
        map.put("pageNo","1");
        api.getDayProfits(map)
                .compose(fragment.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<DayProfitInfo>() {
                    @Override
                    public void onFailure(int resultCode, String resultMsg) {}

                    @Override
                    public void onSuccess(DayProfitInfo dayProfitInfo) {
                        // Only the profit list inside the response reaches the view; the other
                        // fields of DayProfitInfo are not read here.
                        fragment.showDayProfits(dayProfitInfo.getProfitList());
                    }
                });
    }

    public void loadMasters(){
        Map<String,Object> map = new HashMap<>();
        map.put("pageSize","3");
        map.put("pageNo","1");
        api.getMasters(map)
                .compose(fragment.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PageResult<MasterInfo>>() {
                    @Override
                    public void onFailure(int resultCode, String resultMsg) {}

                    @Override
                    public void onSuccess(PageResult<MasterInfo> masterPage) {
                        // The view receives just the list from the page wrapper; paging data is
                        // not used, since only page one is ever requested.
                        fragment.showMasters(masterPage.getList());
                    }
                });
    }
}
