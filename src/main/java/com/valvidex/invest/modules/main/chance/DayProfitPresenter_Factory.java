package com.valvidex.invest.modules.main.chance;

import com.valvidex.invest.net.TradeApi;

import javax.inject.Provider;

/**
 * Dagger factory for DayProfitPresenter. get() builds a new presenter on every call and caches
 * nothing, so any scoping has to come from the component that uses this factory.
 */
public final class DayProfitPresenter_Factory implements dagger.internal.Factory<DayProfitPresenter> {
    private final Provider<TradeApi> apiProvider;
    private final Provider<DayProfitFragment> fragmentProvider;

    public DayProfitPresenter_Factory(Provider<TradeApi> provider, Provider<DayProfitFragment> provider2) {
        this.apiProvider = provider;
        this.fragmentProvider = provider2;
    }

    public static DayProfitPresenter_Factory create(Provider<TradeApi> provider, Provider<DayProfitFragment> provider2) {
        return new DayProfitPresenter_Factory(provider, provider2);
    }

    /**
     * Builds directly from ready instances without going through providers.
     */
    public static DayProfitPresenter newInstance(TradeApi tradeApi, DayProfitFragment fragment) {
        return new DayProfitPresenter(tradeApi, fragment);
    }

    /**
     * Both providers are queried on each call, in argument order: API first, then fragment.
     */
    public static DayProfitPresenter provideInstance(Provider<TradeApi> provider, Provider<DayProfitFragment> provider2) {
        return new DayProfitPresenter(provider.get(), provider2.get());
    }

    @Override
    public DayProfitPresenter get() {
        return provideInstance(this.apiProvider, this.fragmentProvider);
    }
}
