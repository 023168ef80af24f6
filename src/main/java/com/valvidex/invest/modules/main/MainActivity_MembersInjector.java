/*
 * Sets MainActivity's injected fields from Dagger providers. injectMembers hands the fragment
 * injector to the base activity first, then assigns the main and version presenters straight to
 * the activity's fields. Each provider is asked once per injection, so whether presenters are
 * fresh or shared depends on the providers' scope.
 */
package com.valvidex.invest.modules.main;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;
import com.valvidex.invest.modules.version.VersionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's injected fields: the base fragment injector, then both presenters.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<MainPresenter> mainPresenterProvider;
  private final Provider<VersionPresenter> versionPresenterProvider;

  public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<MainPresenter> mainPresenterProvider, Provider<VersionPresenter> versionPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.versionPresenterProvider = versionPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<MainPresenter> mainPresenterProvider, Provider<VersionPresenter> versionPresenterProvider) {
    return new MainActivity_MembersInjector(fragmentInjectorProvider, mainPresenterProvider, versionPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Direct field writes, so mainPresenter and versionPresenter must stay non-private in
    // MainActivity; the presenters' own dependencies are resolved inside their providers.
    instance.mainPresenter = mainPresenterProvider.get();
    instance.versionPresenter = versionPresenterProvider.get();
  }
}
