/*
 * Hands the permission activity its fragment injector during dependency injection. The provider
 * given at construction is asked for a value on each injectMembers call, and
 * ActivityMembersInjector stores the result on the activity. create simply wraps the constructor.
 */
package com.valvidex.invest.modules.main.permission;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PermissionTipsDialog_MembersInjector implements MembersInjector<PermissionTipsDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public PermissionTipsDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<PermissionTipsDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new PermissionTipsDialog_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PermissionTipsDialog instance) {
    // The activity helper is used here, unlike for the fragment dialogs, because
    // PermissionTipsDialog extends BaseActivity.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
