/*
 * Sets LiveRoomActivity's injected fields from Dagger providers. injectMembers first hands the
 * fragment injector to the base activity through ActivityMembersInjector, then sets apiService.
 * Each provider is asked once per call, so whether the activity gets a new or a shared instance
 * depends on how that provider is scoped.
 */
package com.valvidex.invest.modules.live.room;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;
import com.valvidex.invest.net.ApiService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills LiveRoomActivity's injected fields: the base fragment injector, then the API.
 */
public final class LiveRoomActivity_MembersInjector implements MembersInjector<LiveRoomActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<ApiService> apiServiceProvider;

  public LiveRoomActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LiveRoomActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LiveRoomActivity_MembersInjector(fragmentInjectorProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(LiveRoomActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // initData dereferences apiService without a check, so this injection has to happen before it
    // runs.
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Static so the field can be set on an instance without a whole injector; the field must stay
   * non-private for this assignment to compile.
   */
  public static void injectApiService(LiveRoomActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
