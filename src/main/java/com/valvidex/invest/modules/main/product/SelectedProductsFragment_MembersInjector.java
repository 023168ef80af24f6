/*
 * Performs field injection for the products fragment in two steps: first the child fragment
 * injector through FragmentMembersInjector, then the presenter field. Each step takes a fresh
 * value from its provider when injectMembers runs. injectPresenter is static, so the presenter can
 * also be assigned on its own, without the fragment injector step.
 */
package com.valvidex.invest.modules.main.product;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectedProductsFragment_MembersInjector implements MembersInjector<SelectedProductsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SelectedProductsPresenter> presenterProvider;

  public SelectedProductsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SelectedProductsPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectedProductsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SelectedProductsPresenter> presenterProvider) {
    return new SelectedProductsFragment_MembersInjector(childFragmentInjectorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(SelectedProductsFragment instance) {
    FragmentMembersInjector.injectFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectedProductsFragment instance,
      SelectedProductsPresenter presenter) {
    // This writes the package-private presenter field directly, which works because the injector
    // shares the fragment's package.
    instance.presenter = presenter;
  }
}
