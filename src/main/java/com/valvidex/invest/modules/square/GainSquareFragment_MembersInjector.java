/*
 * Injects GainSquareFragment's fields: the fragment injector goes through the shared fragment
 * helper, then the presenter is assigned directly.
 */
package com.valvidex.invest.modules.square;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.syw.base.app.FragmentMembersInjector;

import javax.inject.Provider;

public final class GainSquareFragment_MembersInjector implements MembersInjector<GainSquareFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<GainSquarePresenter> presenterProvider;

  public GainSquareFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<GainSquarePresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GainSquareFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<GainSquarePresenter> presenterProvider) {
    return new GainSquareFragment_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GainSquareFragment instance) {
    FragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field directly, so this class must stay in the fragment's
   * package.
   */
  public static void injectPresenter(GainSquareFragment instance, GainSquarePresenter presenter) {
    instance.presenter = presenter;
  }
}
