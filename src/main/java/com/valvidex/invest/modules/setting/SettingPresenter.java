/*
 * Settings presenter that decides whether the unsubscribe row is shown. loadData is its only
 * entry, and each path that completes ends in a call to activity.updateUnsubscribeVisibility. It
 * passes null when the user is logged out, the request fails or the response is empty, and
 * otherwise the config's unsubscribe value.
 */
package com.valvidex.invest.modules.setting;

import com.valvidex.invest.beans.AppConfigInfo;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Asks the server whether the logged-in user may cancel the account and shows or hides the
 * settings' unsubscribe row accordingly.
 */
public class SettingPresenter {
    private ApiService apiService;
    private SettingActivity activity;

    @Inject
    public SettingPresenter(ApiService apiService, SettingActivity activity) {
        this.apiService = apiService;
        this.activity = activity;
    }

    public void loadData() {
        // A logged-out user skips the request entirely, and the row is cleared with null.
        if (!UserManager.getInstance().isLogin()) {
            activity.updateUnsubscribeVisibility(null);
            return;
        }
        // bindToLifecycle ties the request to the activity, so it is disposed with the activity
        // and no callback runs. The call runs on the io scheduler, and the result arrives on the
        // main thread, where the view may be touched.
        apiService.getAppConfig()
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AppConfigInfo>() {
                    @Override
                    public void onSuccess(AppConfigInfo data) {
                        activity.updateUnsubscribeVisibility(data == null ? null : data.getUnsubscribe());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        activity.updateUnsubscribeVisibility(null);
                    }
                });
    }
}
