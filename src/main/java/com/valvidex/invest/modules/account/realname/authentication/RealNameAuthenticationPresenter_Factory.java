/*
 * A dependency-injection factory for RealNameAuthenticationPresenter. It holds one provider for
 * the ApiService and one for the activity, and it resolves both each time a presenter is built.
 * create wraps the providers. provideInstance and newInstance build presenters without an instance
 * of the factory.
 */
package com.valvidex.invest.modules.account.realname.authentication;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RealNameAuthenticationPresenter from an ApiService and the owning RealNameAuthenticationActivity.
 */
public final class RealNameAuthenticationPresenter_Factory implements Factory<RealNameAuthenticationPresenter> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<RealNameAuthenticationActivity> viewProvider;

  public RealNameAuthenticationPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<RealNameAuthenticationActivity> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RealNameAuthenticationPresenter get() {
    // Pulls both dependencies on every call, so each get() builds a new presenter.
    return provideInstance(apiServiceProvider, viewProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static RealNameAuthenticationPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<RealNameAuthenticationActivity> viewProvider) {
    return new RealNameAuthenticationPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static RealNameAuthenticationPresenter provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<RealNameAuthenticationActivity> viewProvider) {
    // Each provider's get is called once per presenter, in constructor order: the service first,
    // then the activity.
    return new RealNameAuthenticationPresenter(apiServiceProvider.get(), viewProvider.get());
  }

  /**
   * For callers that already hold both dependencies and need no providers.
   */
  public static RealNameAuthenticationPresenter newInstance(ApiService apiService, RealNameAuthenticationActivity view) {
    return new RealNameAuthenticationPresenter(apiService, view);
  }
}
