/*
 * Dagger members injector for AboutActivity: it keeps a provider of the fragment dispatching
 * injector and, each time injectMembers runs, gets a value from it and passes it to the shared
 * ActivityMembersInjector helper.
 */
package com.valvidex.invest.modules.about;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public AboutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new AboutActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The provider is read only here, at injection time, not when this injector is built.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
