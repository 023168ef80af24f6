/*
 * Caches the user's open positions. requestHoldPositions loads them on the io scheduler, replaces
 * the list on the main thread and posts a change event; getHoldPositions returns the cached list,
 * which is empty until the first success.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.event.HoldPositionChangeEvent;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.UserApi;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The user's open positions; a new list is posted as HoldPositionChangeEvent of type 0. */
public class HoldPositionManager {
    private static final HoldPositionManager INSTANCE = new HoldPositionManager();

    private List<HoldPositionInfo> holdPositions = new ArrayList<>();

    public static HoldPositionManager getInstance() {
        return INSTANCE;
    }

    public void requestHoldPositions() {
        ApiConfig.create(UserApi.class).getHoldPositions().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<HoldPositionInfo>>() {
                    @Override
                    public void onSuccess(List<HoldPositionInfo> data) {
                        // The server's list reference replaces the old one instead of being
                        // merged; a failed load keeps the previous list.
                        holdPositions = data;
                        // Type 0 with a null close info marks a full reload rather than a closed
                        // position, so subscribers must not use getCloseOrderInfo for this event.
                        EventBus.getDefault().post(new HoldPositionChangeEvent(0, null));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public List<HoldPositionInfo> getHoldPositions() {
        return holdPositions;
    }
}
