package com.valvidex.invest.modules.main.chance;

import com.valvidex.invest.net.TradeApi;

import javax.inject.Provider;

/**
 * Dagger factory for WeekProfitPresenter. get() creates a new presenter on every call and caches
 * nothing. newInstance is the path for callers that already hold both dependencies.
 */
public final class WeekProfitPresenter_Factory implements dagger.internal.Factory<WeekProfitPresenter> {
    private final Provider<TradeApi> apiProvider;
    private final Provider<WeekProfitFragment> fragmentProvider;

    public WeekProfitPresenter_Factory(Provider<TradeApi> provider, Provider<WeekProfitFragment> provider2) {
        this.apiProvider = provider;
        this.fragmentProvider = provider2;
    }

    public static WeekProfitPresenter_Factory create(Provider<TradeApi> provider, Provider<WeekProfitFragment> provider2) {
        return new WeekProfitPresenter_Factory(provider, provider2);
    }

    public static WeekProfitPresenter newInstance(TradeApi tradeApi, WeekProfitFragment fragment) {
        return new WeekProfitPresenter(tradeApi, fragment);
    }

    /**
     * The API provider is resolved before the fragment provider on each call.
     */
    public static WeekProfitPresenter provideInstance(Provider<TradeApi> provider, Provider<WeekProfitFragment> provider2) {
        return new WeekProfitPresenter(provider.get(), provider2.get());
    }

    @Override
    public WeekProfitPresenter get() {
        return provideInstance(this.apiProvider, this.fragmentProvider);
    }
}
