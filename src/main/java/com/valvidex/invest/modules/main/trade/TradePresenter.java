/*
 * Fetches data for TradeFragment on an IO thread and hands the results back on the main thread. It
 * fetches two things: whether the membership-benefits badge should show, and the picture URLs for
 * the logged-out carousel. The fragment is passed in at construction and called back directly.
 * Only the picture request is bound to the fragment's lifecycle.
 */
package com.valvidex.invest.modules.main.trade;

import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.Result;
import com.google.gson.reflect.TypeToken;
import com.syw.base.common.json.GsonHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TradePresenter {
    private TradeFragment fragment;
    private ApiService apiService;

    @Inject
    public TradePresenter(ApiService apiService, TradeFragment fragment) {
        this.fragment = fragment;
        this.apiService = apiService;
    }

    /**
     * A failure or a null answer changes nothing. A true or false answer updates the badge only
     * while the membership switch is enabled, so with the switch off the card keeps its current
     * state.
     */
    public void fetchMembershipBenefits() {
        apiService.getLevelGiftStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(Boolean isMemberBenefits) {
                        if (isMemberBenefits != null) {
                            if (SwitchManager.getInstance().isMembershipEnabled()){
                                fragment.setMembershipBenefitsVisible(isMemberBenefits);
                            }
                        }
                    }
                });
    }

    public void loadUnloginPics() {
        // bindToLifecycle ends the stream with the fragment's views, but an answer already queued for
        // the main thread still reaches showUnloginPics.
        apiService.getFrontConfig("rytz_trade_unlogin_pics")
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result<Map<String, String>> result) {

                        // A null result or null data map goes to the else branch as a null list.
                        if (null != result && null != result.getData()) {
                            Map<String, String> map = result.getData();
                            // The config value is a JSON array of picture URLs
                            String picsJson = map.get("rytz_trade_unlogin_pics");
                            // If the key is absent, picsJson is null and Gson returns null for it,
                            // so showUnloginPics gets null and leaves the screen as it was.
                            List<String> urlList = GsonHelper.getGson().fromJson(picsJson, new TypeToken<List<String>>() {
                            }.getType());
                            fragment.showUnloginPics(urlList);
                        } else {
                            fragment.showUnloginPics(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or other stream error is reported as a null list, with the
                        // same no-change outcome as an empty config.
                        fragment.showUnloginPics(null);
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

}
