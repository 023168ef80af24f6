/*
 * Dagger members injector for PrivacyStatementDialog: it keeps a provider of the fragment
 * dispatching injector and, each time injectMembers runs, gets a value from it and passes it to
 * the shared FragmentMembersInjector helper.
 */
package com.valvidex.invest.modules.about;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PrivacyStatementDialog_MembersInjector
    implements MembersInjector<PrivacyStatementDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public PrivacyStatementDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<PrivacyStatementDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new PrivacyStatementDialog_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PrivacyStatementDialog instance) {
    // The provider is read only here, at injection time, not when this injector is built.
    FragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
