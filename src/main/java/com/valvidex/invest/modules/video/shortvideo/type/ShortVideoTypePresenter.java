/*
 * Fetches the short-video type list for its fragment and maps the result onto the fragment's
 * loading, error, empty and content states. The request is bound to the fragment's lifecycle and
 * passed through the shared scheduler transformer before it is subscribed. The fragment both
 * triggers the load and receives the callbacks.
 */
package com.valvidex.invest.modules.video.shortvideo.type;

import com.valvidex.invest.modules.video.shortvideo.beans.ShortVideoType;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.syw.base.utils.rx.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class ShortVideoTypePresenter implements ShortVideoTypeContract.TypePresenterContract {

    private ApiService api;

    private ShortVideoTypeFragment fragment;

    @Inject
    public ShortVideoTypePresenter(ApiService api, ShortVideoTypeFragment view) {
        this.api = api;
        this.fragment = view;
    }

    @Override
    public void loadTypes() {
        // Loading is shown before the request. Only the non-empty success path calls hideLoading;
        // failure switches to showError and an empty result switches to showEmpty.
        fragment.showLoading();
        api.getShortVideoTypes()
                .compose(fragment.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<List<ShortVideoType>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        fragment.showError();
                    }

                    @Override
                    public void onSuccess(List<ShortVideoType> types) {
                        // A null body and an empty list are both treated as empty, so showTypes
                        // never receives zero types.
                        if (null == types || types.isEmpty()) {
                            fragment.showEmpty();
                            return;
                        }

                        // showTypes runs before hideLoading, so the pages exist by the time the
                        // loading state is removed.
                        fragment.showTypes(types);
                        fragment.hideLoading();
                    }
                });
    }
}
