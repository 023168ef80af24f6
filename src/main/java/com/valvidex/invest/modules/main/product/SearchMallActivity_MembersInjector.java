/*
 * Gives the search activity its fragment injector during dependency injection. The provider
 * captured at construction is queried in each injectMembers call, and ActivityMembersInjector
 * assigns the result. create is a static wrapper around the constructor.
 */
package com.valvidex.invest.modules.main.product;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchMallActivity_MembersInjector implements MembersInjector<SearchMallActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SearchMallActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SearchMallActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new SearchMallActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SearchMallActivity instance) {
    // Nothing else is injected here. The activity's searchName comes from ARouter, not from this
    // injector.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
