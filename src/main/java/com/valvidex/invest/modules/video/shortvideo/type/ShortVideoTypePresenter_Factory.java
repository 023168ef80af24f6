/*
 * Dagger factory for ShortVideoTypePresenter, built from an API provider and a fragment provider;
 * the fragment serves as the presenter's view. create wraps the providers, and get and
 * provideInstance look up both values on each call. newInstance serves callers that already hold
 * the values.
 */
package com.valvidex.invest.modules.video.shortvideo.type;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() delegates to provideInstance, so every request yields a new
 * ShortVideoTypePresenter.
 */
public final class ShortVideoTypePresenter_Factory implements Factory<ShortVideoTypePresenter> {

    private final Provider<ApiService> apiProvider;

    private final Provider<ShortVideoTypeFragment> fragmentProvider;

    /**
     * Stores the providers only; no lookup happens until get.
     */
    public ShortVideoTypePresenter_Factory(Provider<ApiService> apiProvider, Provider<ShortVideoTypeFragment> fragmentProvider) {
        this.apiProvider = apiProvider;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ShortVideoTypePresenter get() {
        // Passes the providers rather than their values, so the lookups run inside provideInstance
        // on every call.
        return provideInstance(apiProvider, fragmentProvider);
    }

    public static ShortVideoTypePresenter provideInstance(Provider<ApiService> apiProvider, Provider<ShortVideoTypeFragment> fragmentProvider) {
        // Each call builds a new presenter from fresh provider lookups; nothing is cached here.
        return new ShortVideoTypePresenter(apiProvider.get(), fragmentProvider.get());
    }

    /**
     * Same as the constructor. Provider order is API first and fragment second, matching the
     * presenter's constructor arguments.
     */
    public static ShortVideoTypePresenter_Factory create(Provider<ApiService> apiProvider, Provider<ShortVideoTypeFragment> fragmentProvider) {
        return new ShortVideoTypePresenter_Factory(apiProvider, fragmentProvider);
    }

    /**
     * Builds directly from the given values, bypassing the providers.
     */
    public static ShortVideoTypePresenter newInstance(ApiService api, ShortVideoTypeFragment view) {
        return new ShortVideoTypePresenter(api, view);
    }
}
