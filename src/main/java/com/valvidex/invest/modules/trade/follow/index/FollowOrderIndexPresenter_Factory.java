/*
 * Builds FollowOrderIndexPresenter instances for dependency injection. get goes through
 * provideInstance, which resolves both providers on every call, so each get returns a new
 * presenter. create wraps the two providers, and newInstance builds a presenter from values
 * already in hand.
 */
package com.valvidex.invest.modules.trade.follow.index;

import com.valvidex.invest.net.TradeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowOrderIndexPresenter_Factory implements Factory<FollowOrderIndexPresenter> {
  private final Provider<TradeApi> apiProvider;

  private final Provider<FollowOrderIndexFragment> fragmentProvider;

  public FollowOrderIndexPresenter_Factory(Provider<TradeApi> apiProvider,
      Provider<FollowOrderIndexFragment> fragmentProvider) {
    this.apiProvider = apiProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FollowOrderIndexPresenter get() {
    return provideInstance(apiProvider, fragmentProvider);
  }

  public static FollowOrderIndexPresenter provideInstance(Provider<TradeApi> apiProvider,
      Provider<FollowOrderIndexFragment> fragmentProvider) {
    // The API is resolved before the fragment, matching the presenter's constructor order.
    return new FollowOrderIndexPresenter(apiProvider.get(), fragmentProvider.get());
  }

  public static FollowOrderIndexPresenter_Factory create(Provider<TradeApi> apiProvider,
      Provider<FollowOrderIndexFragment> fragmentProvider) {
    return new FollowOrderIndexPresenter_Factory(apiProvider, fragmentProvider);
  }

  /**
   * Takes resolved dependencies directly, for callers that do not go through providers.
   */
  public static FollowOrderIndexPresenter newInstance(TradeApi api,
      FollowOrderIndexFragment fragment) {
    return new FollowOrderIndexPresenter(api, fragment);
  }
}
