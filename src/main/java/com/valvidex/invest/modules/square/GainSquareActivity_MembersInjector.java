/*
 * Injects GainSquareActivity's only dependency, the fragment injector, through the shared activity
 * helper.
 */
package com.valvidex.invest.modules.square;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.syw.base.app.ActivityMembersInjector;

import javax.inject.Provider;

public final class GainSquareActivity_MembersInjector implements MembersInjector<GainSquareActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public GainSquareActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<GainSquareActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new GainSquareActivity_MembersInjector(fragmentInjector);
  }

  /**
   * The provider is queried on each call, and no presenter is injected because the activity
   * declares none.
   */
  @Override
  public void injectMembers(GainSquareActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector.get());
  }
}
