/*
 * Fills InformationFragment's injected members from two providers. injectMembers asks each
 * provider for a value on every call, sets the base fragment injector first, and then sets
 * apiService.
 */
package com.valvidex.invest.modules.information;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;
import com.valvidex.invest.net.ApiService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills InformationFragment's injected fields: the base fragment injector, then the API.
 */
public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<ApiService> apiServiceProvider;

  public InformationFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<InformationFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    return new InformationFragment_MembersInjector(fragmentInjectorProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    // The base injector is set first, so the base part is filled before the subclass field.
    FragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Static and public, so a value can be set without an injector instance. It writes the
   * package-private field directly, which is possible because this class shares the fragment's
   * package.
   */
  public static void injectApiService(InformationFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
