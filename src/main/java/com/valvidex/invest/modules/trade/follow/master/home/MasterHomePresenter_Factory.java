/*
 * Builds MasterHomePresenter instances for dependency injection. get goes through provideInstance,
 * which resolves both providers on each call, so every get returns a new presenter. create wraps
 * the providers, and newInstance builds a presenter from values already in hand.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import com.valvidex.invest.net.TradeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterHomePresenter_Factory implements Factory<MasterHomePresenter> {
  private final Provider<TradeApi> apiProvider;

  private final Provider<MasterHomeFragment> fragmentProvider;

  public MasterHomePresenter_Factory(Provider<TradeApi> apiProvider,
      Provider<MasterHomeFragment> fragmentProvider) {
    this.apiProvider = apiProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MasterHomePresenter get() {
    return provideInstance(apiProvider, fragmentProvider);
  }

  public static MasterHomePresenter provideInstance(Provider<TradeApi> apiProvider,
      Provider<MasterHomeFragment> fragmentProvider) {
    // The API is resolved before the fragment, following the constructor's parameter order.
    return new MasterHomePresenter(apiProvider.get(), fragmentProvider.get());
  }

  public static MasterHomePresenter_Factory create(Provider<TradeApi> apiProvider,
      Provider<MasterHomeFragment> fragmentProvider) {
    return new MasterHomePresenter_Factory(apiProvider, fragmentProvider);
  }

  public static MasterHomePresenter newInstance(TradeApi api, MasterHomeFragment fragment) {
    return new MasterHomePresenter(api, fragment);
  }
}
