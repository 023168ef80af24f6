/*
 * Fills SplashActivity's injected fields: injectMembers asks each provider for an instance, hands
 * the fragment injector to the shared base helper and assigns the presenter directly.
 */
package com.valvidex.invest.modules.splash;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.syw.base.app.ActivityMembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<SplashPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(fragmentInjector, presenterProvider);
  }

  /**
   * The providers are read on every call, and the fragment injector is set before the presenter.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the activity's
   * package.
   */
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
