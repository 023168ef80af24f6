/*
 * Fills a QuotationFragment's injected members for Dagger from two providers held since
 * construction: the child fragment injector and the ChannelPresenter. Each injectMembers call
 * reads both providers again, so a provider that makes new instances gives the fragment a new
 * presenter every time.
 */
package com.valvidex.invest.modules.main.quotation;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuotationFragment_MembersInjector implements MembersInjector<QuotationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ChannelPresenter> presenterProvider;

  public QuotationFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ChannelPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuotationFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ChannelPresenter> presenterProvider) {
    return new QuotationFragment_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QuotationFragment instance) {
    // The fragment injector goes in before the presenter; injectPresenter writes the fragment's
    // presenter field directly, so that field must be reachable from this package.
    FragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuotationFragment instance, ChannelPresenter presenter) {
    instance.presenter = presenter;
  }
}
