/*
 * Dagger members injector for SettingActivity. create only wraps the two providers; injectMembers
 * pulls one value from each and writes it into the activity, the fragment injector through the
 * shared base helper and then the presenter.
 */
package com.valvidex.invest.modules.setting;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills SettingActivity's injected members from providers, which are read once per injectMembers
 * call.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> activityFragmentInjector;

  private final Provider<SettingPresenter> presenterProvider;

  public SettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> activityFragmentInjector,
      Provider<SettingPresenter> presenterProvider) {
    this.activityFragmentInjector = activityFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> activityFragmentInjector,
      Provider<SettingPresenter> presenterProvider) {
    // Each call builds a new injector, and the providers are held, not resolved, until
    // injectMembers runs.
    return new SettingActivity_MembersInjector(activityFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The fragment injector is set through the base helper before the presenter is assigned.
    ActivityMembersInjector.injectFragmentInjector(instance, activityFragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter in SettingActivity must not be private.
   */
  public static void injectPresenter(SettingActivity instance, SettingPresenter presenter) {
    // Any presenter already on the instance is replaced, and a null argument is stored as null.
    instance.presenter = presenter;
  }
}
