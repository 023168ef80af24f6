/*
 * Builds TradePresenter instances from an ApiService provider and a TradeFragment provider, asking
 * both for a value on every get. The static helpers create the factory itself or a presenter
 * directly from ready values.
 */
package com.valvidex.invest.modules.main.trade;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradePresenter_Factory implements Factory<TradePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TradeFragment> fragmentProvider;

  public TradePresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TradeFragment> fragmentProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TradePresenter get() {
    return provideInstance(apiServiceProvider, fragmentProvider);
  }

  public static TradePresenter provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<TradeFragment> fragmentProvider) {
    // The ApiService is requested before the fragment, and the results go to the constructor in
    // that order.
    return new TradePresenter(apiServiceProvider.get(), fragmentProvider.get());
  }

  public static TradePresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TradeFragment> fragmentProvider) {
    return new TradePresenter_Factory(apiServiceProvider, fragmentProvider);
  }

  public static TradePresenter newTradePresenter(ApiService apiService, TradeFragment fragment) {
    // Skips the providers entirely; the caller supplies both dependencies.
    return new TradePresenter(apiService, fragment);
  }
}
