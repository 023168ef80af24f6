/*
 * Builds UserPresenter objects for Dagger. Each get() takes a fresh ApiService and
 * UserContract.View from the providers given to the constructor and passes both to the
 * UserPresenter constructor. create() wraps the two providers in a new factory. newInstance()
 * builds a presenter straight from ready values, with no providers involved.
 */
package com.valvidex.invest.modules.main.user;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserContract.View> viewProvider;

  public UserPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<UserContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static UserPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<UserContract.View> viewProvider) {
    return new UserPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static UserPresenter newInstance(ApiService apiService, UserContract.View view) {
    return new UserPresenter(apiService, view);
  }
}
