/*
 * Fills the injected members of a TradeFragment: the child-fragment injector through
 * FragmentMembersInjector, then the presenter field. Each value comes from its Provider on every
 * injectMembers call.
 */
package com.valvidex.invest.modules.main.trade;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TradeFragment_MembersInjector implements MembersInjector<TradeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<TradePresenter> presenterProvider;

  public TradeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TradePresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TradePresenter> presenterProvider) {
    return new TradeFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  public static void injectPresenter(TradeFragment instance, TradePresenter presenter) {
    // Writes the field directly, which works only because presenter in TradeFragment is not
    // private.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(TradeFragment instance) {
    // The fragment injector is set before the presenter; whether get() returns a shared or a new
    // object depends on how each Provider is scoped.
    FragmentMembersInjector.injectFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
