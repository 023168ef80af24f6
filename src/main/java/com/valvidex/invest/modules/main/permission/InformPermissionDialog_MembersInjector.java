/*
 * Supplies the dialog's fragment injector when dependency injection runs. The provider is held
 * from construction and asked for a value on each injectMembers call. The shared
 * FragmentMembersInjector helper then assigns that value to the instance. create is a static
 * shorthand for the constructor.
 */
package com.valvidex.invest.modules.main.permission;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InformPermissionDialog_MembersInjector implements MembersInjector<InformPermissionDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public InformPermissionDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<InformPermissionDialog> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new InformPermissionDialog_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(InformPermissionDialog instance) {
    // The provider is queried on every call, so each injected instance receives whatever it yields
    // at that moment.
    FragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
