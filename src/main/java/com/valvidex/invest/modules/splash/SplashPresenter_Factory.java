/*
 * Builds SplashPresenter from an ApiService and the SplashActivity, either through providers (get,
 * provideInstance) or from instances the caller already holds (newInstance).
 */
package com.valvidex.invest.modules.splash;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SplashActivity> viewProvider;

  public SplashPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SplashActivity> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call constructs a new presenter and fetches fresh values from both providers.
   */
  @Override
  public SplashPresenter get() {
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static SplashPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SplashActivity> viewProvider) {
    return new SplashPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static SplashPresenter provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<SplashActivity> viewProvider) {
    return new SplashPresenter(apiServiceProvider.get(), viewProvider.get());
  }

  /**
   * Skips the providers when the caller already holds both dependencies.
   */
  public static SplashPresenter newInstance(ApiService apiService, SplashActivity view) {
    return new SplashPresenter(apiService, view);
  }
}
