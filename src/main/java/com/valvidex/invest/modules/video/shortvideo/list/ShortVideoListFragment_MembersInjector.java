/*
 * Dagger members injector that writes dependencies into a fragment that already exists. Each
 * injectMembers call pulls a fresh value from both providers. The fragment-injector part is
 * delegated to the shared helper, while the API field is assigned directly. That direct write
 * compiles only because this class sits in the fragment's package and the field is
 * package-private.
 */
package com.valvidex.invest.modules.video.shortvideo.list;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;
import com.valvidex.invest.net.ApiService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills ShortVideoListFragment's injected fields: the base fragment injector, then the API.
 */
public final class ShortVideoListFragment_MembersInjector implements MembersInjector<ShortVideoListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<ApiService> apiServiceProvider;

  public ShortVideoListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ShortVideoListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ShortVideoListFragment_MembersInjector(fragmentInjectorProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(ShortVideoListFragment instance) {
    FragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * A plain field write with no check: a null apiService is stored as it is and fails only when
   * loadData runs.
   */
  public static void injectApiService(ShortVideoListFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
