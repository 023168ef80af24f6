/*
 * Dagger factory for RechargePresenter: create stores the two providers, and get goes through
 * provideInstance, which reads each provider and calls the constructor.
 */
package com.valvidex.invest.modules.account.capital.recharge;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RechargePresenter from an ApiService and the owning RechargeContract.RechargeView.
 */
public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  /**
   * Read anew on every get, api service first, then view.
   */
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<RechargeContract.RechargeView> viewProvider;

  public RechargePresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<RechargeContract.RechargeView> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RechargePresenter get() {
    // Pulls both dependencies on every call, so each get() builds a new presenter.
    return provideInstance(apiServiceProvider, viewProvider);
  }

  /**
   * Only wraps the providers; nothing is read from them until get.
   */
  public static RechargePresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<RechargeContract.RechargeView> viewProvider) {
    return new RechargePresenter_Factory(apiServiceProvider, viewProvider);
  }

  /**
   * Static, so a presenter can be built from providers without a factory instance; the api service
   * provider is read before the view provider.
   */
  public static RechargePresenter provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<RechargeContract.RechargeView> viewProvider) {
    return new RechargePresenter(apiServiceProvider.get(), viewProvider.get());
  }

  /**
   * For callers that already hold both dependencies and need no providers.
   */
  public static RechargePresenter newInstance(ApiService apiService, RechargeContract.RechargeView view) {
    return new RechargePresenter(apiService, view);
  }
}
