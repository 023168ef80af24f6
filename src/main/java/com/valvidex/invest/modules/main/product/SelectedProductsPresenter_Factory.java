/*
 * Builds SelectedProductsPresenter for dependency injection from two providers, one for the API
 * service and one for the fragment acting as view. get delegates to provideInstance, which draws
 * from both providers and constructs a new presenter on every call. create wraps the providers,
 * and newInstance builds from values already at hand.
 */
package com.valvidex.invest.modules.main.product;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedProductsPresenter_Factory implements Factory<SelectedProductsPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SelectedProductsFragment> viewProvider;

  public SelectedProductsPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SelectedProductsFragment> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectedProductsPresenter get() {
    // Nothing is cached, so two get calls yield two separate presenters, each with its own
    // provider lookups.
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static SelectedProductsPresenter provideInstance(
      Provider<ApiService> apiServiceProvider, Provider<SelectedProductsFragment> viewProvider) {
    return new SelectedProductsPresenter(apiServiceProvider.get(), viewProvider.get());
  }

  public static SelectedProductsPresenter_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<SelectedProductsFragment> viewProvider) {
    return new SelectedProductsPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static SelectedProductsPresenter newInstance(ApiService apiService,
      SelectedProductsFragment view) {
    return new SelectedProductsPresenter(apiService, view);
  }
}
