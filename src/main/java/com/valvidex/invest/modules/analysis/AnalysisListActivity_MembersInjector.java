/*
 * Used by the injection graph when an AnalysisListActivity is injected. Both values come from
 * their providers on every call, so the graph's scoping decides whether the service is shared with
 * other screens.
 */
package com.valvidex.invest.modules.analysis;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;
import com.valvidex.invest.net.ApiService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills AnalysisListActivity's injected fields: the base fragment injector, then the API.
 */
public final class AnalysisListActivity_MembersInjector implements MembersInjector<AnalysisListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<ApiService> apiServiceProvider;

  public AnalysisListActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AnalysisListActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AnalysisListActivity_MembersInjector(fragmentInjectorProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(AnalysisListActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // initData dereferences apiService, so this must have run before initData.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(AnalysisListActivity instance, ApiService apiService) {
    // A plain field write, so apiService must stay non-private and in this package.
    instance.apiService = apiService;
  }
}
