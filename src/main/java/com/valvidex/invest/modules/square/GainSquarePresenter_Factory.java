/*
 * Builds GainSquarePresenter from an ApiService and the GainSquareFragment, either through
 * providers in get and provideInstance or from instances the caller already holds in newInstance.
 */
package com.valvidex.invest.modules.square;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GainSquarePresenter_Factory implements Factory<GainSquarePresenter> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<GainSquareFragment> viewProvider;

  public GainSquarePresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<GainSquareFragment> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Builds a new presenter on every call; nothing is cached.
   */
  @Override
  public GainSquarePresenter get() {
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static GainSquarePresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<GainSquareFragment> viewProvider) {
    return new GainSquarePresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static GainSquarePresenter provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<GainSquareFragment> viewProvider) {
    return new GainSquarePresenter(apiServiceProvider.get(), viewProvider.get());
  }

  /**
   * Bypasses the providers when the caller already has both dependencies.
   */
  public static GainSquarePresenter newInstance(ApiService apiService, GainSquareFragment view) {
    return new GainSquarePresenter(apiService, view);
  }
}
