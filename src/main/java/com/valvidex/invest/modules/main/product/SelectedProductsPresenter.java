/*
 * Fetches the mall product list for SelectedProductsFragment and hands the outcome back to it.
 * loadData starts the request. The response goes to showProducts on success, or to showError with
 * the server message on failure.
 */
package com.valvidex.invest.modules.main.product;

import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.HomeMallInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SelectedProductsPresenter implements SelectedProductsContract.Presenter {

    private ApiService apiService;
    private SelectedProductsFragment view;

    @Inject
    public SelectedProductsPresenter(ApiService apiService, SelectedProductsFragment view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadData() {
        requestProducts();
    }

    private void requestProducts() {
        // bindToLifecycle ties the subscription to the fragment's lifecycle. The network call runs
        // on the io scheduler, and results are observed on the main thread, where the fragment can
        // touch its views.
        apiService.getHomeMallList()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<HomeMallInfo>>() {
                    @Override
                    public void onSuccess(List<HomeMallInfo> mallProducts) {
                        view.showProducts(mallProducts);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The error code is ignored, and only the message reaches the view.
                        view.showError(msg);
                    }
                });
    }
}
