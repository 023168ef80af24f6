/*
 * Loads one master's profile and held orders and delivers them to MasterHomeFragment.
 * loadMasterInfo requests the info for a user id and ties the stream to the fragment's lifecycle
 * and the shared schedulers. On success it fills the header and then the order list; on failure it
 * shows the server message as a toast.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.TradeApi;
import com.syw.base.utils.rx.RxSchedulers;
import com.syw.base.utils.toast.ToastUtils;

import javax.inject.Inject;

public class MasterHomePresenter implements MasterHomeContract.Presenter {

    private TradeApi api;
    private MasterHomeFragment fragment;

    @Inject
    public MasterHomePresenter(TradeApi api,MasterHomeFragment fragment){
        this.api = api;
        this.fragment = fragment;
    }

    @Override
    public void loadMasterInfo(String userId) {
        api.getMasterInfo(userId)
                .compose(fragment.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<MasterInfo>() {
                    @Override
                    public void onFailure(int resultCode, String resultMsg) {
                        // Only a toast is shown on failure; the header and list keep their
                        // previous content.
                        ToastUtils.show(resultMsg);
                    }

                    @Override
                    public void onSuccess(MasterInfo masterInfo) {
                        // held orders carry the master's user id
                        if (masterInfo.getHoldTradeList() != null){
                            for (FollowOrderInfo orderInfo : masterInfo.getHoldTradeList()){
                                orderInfo.setUserId(masterInfo.getUserId());
                            }
                        }
                        // The header is filled before the list; isLoadMore is always false,
                        // because the whole order list arrives in one response.
                        fragment.showMasterInfo(masterInfo);
                        // A null hold list is passed on unchanged to the fragment.
                        fragment.onOrdersLoaded(false,masterInfo.getHoldTradeList());
                    }
                });
    }
}
