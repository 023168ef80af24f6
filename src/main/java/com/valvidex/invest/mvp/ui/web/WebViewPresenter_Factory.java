/*
 * Builds a WebViewPresenter from an ApiService and a WebViewContract.View. get() asks both
 * providers again on each call and makes a new presenter every time. create() wraps the two
 * providers, and newInstance() builds one directly from values the caller already holds.
 */
package com.valvidex.invest.mvp.ui.web;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
    private final Provider<ApiService> apiProvider;

    private final Provider<WebViewContract.View> viewProvider;

    public WebViewPresenter_Factory(Provider<ApiService> apiProvider, Provider<WebViewContract.View> viewProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public WebViewPresenter get() {
        // The api provider is asked before the view provider, in the constructor's argument order.
        return new WebViewPresenter(apiProvider.get(), viewProvider.get());
    }

    public static WebViewPresenter_Factory create(Provider<ApiService> apiProvider,
            Provider<WebViewContract.View> viewProvider) {
        return new WebViewPresenter_Factory(apiProvider, viewProvider);
    }

    public static WebViewPresenter newInstance(ApiService api, WebViewContract.View view) {
        return new WebViewPresenter(api, view);
    }
}
