/*
 * Dagger factory for VersionPresenter that holds providers for the API service and the view. get()
 * pulls one value from each and calls the constructor, so every call yields a new presenter.
 * create builds the factory, and newInstance builds a presenter from values already in hand.
 */
package com.valvidex.invest.modules.version;

import com.syw.base.app.mvp.BaseView;
import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BaseView> viewProvider;

  public VersionPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<BaseView> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VersionPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static VersionPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<BaseView> viewProvider) {
    return new VersionPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static VersionPresenter newInstance(ApiService apiService, BaseView view) {
    return new VersionPresenter(apiService, view);
  }
}
