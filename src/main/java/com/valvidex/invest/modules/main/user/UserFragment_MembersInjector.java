/*
 * Fills a UserFragment's injected members for Dagger: the child fragment injector, the
 * UserPresenter and the VersionPresenter, each from a provider held since construction.
 * injectMembers reads every provider again on each call and writes the fields in a fixed order,
 * starting with the fragment injector. The static inject methods assign the fragment's fields
 * directly, so presenter and versionPresenter must stay visible to this package. Either method can
 * be called alone to set one field.
 */
package com.valvidex.invest.modules.main.user;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;
import com.valvidex.invest.modules.version.VersionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserPresenter> presenterProvider;

  private final Provider<VersionPresenter> versionPresenterProvider;

  public UserFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserPresenter> presenterProvider,
      Provider<VersionPresenter> versionPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.versionPresenterProvider = versionPresenterProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserPresenter> presenterProvider,
      Provider<VersionPresenter> versionPresenterProvider) {
    return new UserFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider,
        versionPresenterProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // Unlike the presenters, the fragment injector is set through FragmentMembersInjector rather
    // than by a method of this class.
    FragmentMembersInjector.injectFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectVersionPresenter(instance, versionPresenterProvider.get());
  }

  public static void injectPresenter(UserFragment instance, UserPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectVersionPresenter(UserFragment instance,
      VersionPresenter versionPresenter) {
    instance.versionPresenter = versionPresenter;
  }
}
