/*
 * Supplies DayProfitPresenter to Dagger from a TradeApi provider and a DayProfitFragment provider.
 * create wraps the two providers in a factory, and get defers to provideInstance, which resolves
 * both and calls the presenter's constructor. newInstance skips providers for callers that already
 * hold both objects.
 */
package com.valvidex.invest.modules.main.chance;

import com.valvidex.invest.net.TradeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DayProfitPresenter. get() builds a new presenter on every call and caches
 * nothing, so any scoping has to come from the component that uses this factory.
 */
public final class DayProfitPresenter_Factory implements Factory<DayProfitPresenter> {
    /**
     * Asked afresh on each get(); whether that yields one shared api depends on the provider's own
     * scope.
     */
    private final Provider<TradeApi> apiProvider;
    /**
     * Must yield the fragment being injected, since the presenter reports its results to whatever
     * fragment this returns.
     */
    private final Provider<DayProfitFragment> fragmentProvider;

    public DayProfitPresenter_Factory(Provider<TradeApi> apiProvider, Provider<DayProfitFragment> fragmentProvider) {
        this.apiProvider = apiProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static DayProfitPresenter_Factory create(Provider<TradeApi> apiProvider, Provider<DayProfitFragment> fragmentProvider) {
        return new DayProfitPresenter_Factory(apiProvider, fragmentProvider);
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
    public static DayProfitPresenter provideInstance(Provider<TradeApi> apiProvider, Provider<DayProfitFragment> fragmentProvider) {
        return new DayProfitPresenter(apiProvider.get(), fragmentProvider.get());
    }

    @Override
    public DayProfitPresenter get() {
        // Delegates so get and static callers build presenters the same way.
        return provideInstance(this.apiProvider, this.fragmentProvider);
    }
}
