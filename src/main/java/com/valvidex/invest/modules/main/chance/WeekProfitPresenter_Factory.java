/*
 * Dagger factory for WeekProfitPresenter. get delegates to provideInstance, which reads the
 * TradeApi and WeekProfitFragment providers and calls the presenter's constructor, so every get
 * call builds a new presenter. newInstance does the same from ready values, without providers.
 */
package com.valvidex.invest.modules.main.chance;

import com.valvidex.invest.net.TradeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekProfitPresenter_Factory implements Factory<WeekProfitPresenter> {
    private final Provider<TradeApi> apiProvider;
    private final Provider<WeekProfitFragment> fragmentProvider;

    public WeekProfitPresenter_Factory(Provider<TradeApi> apiProvider, Provider<WeekProfitFragment> fragmentProvider) {
        this.apiProvider = apiProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static WeekProfitPresenter_Factory create(Provider<TradeApi> apiProvider, Provider<WeekProfitFragment> fragmentProvider) {
        return new WeekProfitPresenter_Factory(apiProvider, fragmentProvider);
    }

    public static WeekProfitPresenter newInstance(TradeApi tradeApi, WeekProfitFragment fragment) {
        return new WeekProfitPresenter(tradeApi, fragment);
    }

    public static WeekProfitPresenter provideInstance(Provider<TradeApi> apiProvider, Provider<WeekProfitFragment> fragmentProvider) {
        // Java evaluates arguments left to right, so the API provider is read before the fragment
        // provider.
        return new WeekProfitPresenter(apiProvider.get(), fragmentProvider.get());
    }

    @Override
    public WeekProfitPresenter get() {
        return provideInstance(this.apiProvider, this.fragmentProvider);
    }
}
