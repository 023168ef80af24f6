/*
 * Sends two home-popup actions to the server. It reports a closed popup without waiting for any
 * answer. It also claims the loss box rewards, refreshing the cached user on success. Neither
 * request is tied to a screen's lifecycle.
 */
package com.valvidex.invest.modules.activites.coupon;

import com.valvidex.invest.beans.PopTypeInfo;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.mqtt.beans.MqttMessageInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.syw.base.utils.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Tells the server that a home popup was closed, and receives the loss box's rewards.
 */
public class CouponPresenter {
    private final ApiService apiService;

    @Inject
    public CouponPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /** The popup of this alert type is not served again. */
    public void onDialogClosed(String alertType) {
        // Runs on the IO scheduler with empty handlers, so both the result and any error are
        // dropped and the caller learns nothing.
        apiService.deleteHomeAlert(alertType)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, error -> { });
    }

    /** The rewards go to the account; the user's data is read again. */
    public void acceptReward() {
        // Results are observed on the main thread so the failure toast can be shown; there is no
        // lifecycle binding.
        apiService.receiveWelfareBox()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MqttMessageInfo<PopTypeInfo>>() {
                    @Override
                    public void onSuccess(MqttMessageInfo<PopTypeInfo> data) {
                        // The returned message is not read; refreshing the user is how the new
                        // rewards reach the app.
                        UserManager.getInstance().refreshUserInfo();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
