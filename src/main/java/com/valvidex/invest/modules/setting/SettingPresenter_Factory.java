/*
 * Dagger factory for SettingPresenter. get resolves both providers on every call, so each call
 * yields a new presenter, and newInstance builds one directly from values that are already at
 * hand.
 */
package com.valvidex.invest.modules.setting;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SettingActivity> activityProvider;

  public SettingPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SettingActivity> activityProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingPresenter get() {
    // There is no caching here; any scoping has to come from whatever wraps this factory.
    return newInstance(apiServiceProvider.get(), activityProvider.get());
  }

  public static SettingPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SettingActivity> activityProvider) {
    return new SettingPresenter_Factory(apiServiceProvider, activityProvider);
  }

  public static SettingPresenter newInstance(ApiService apiService, SettingActivity activity) {
    return new SettingPresenter(apiService, activity);
  }
}
