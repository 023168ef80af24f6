/*
 * Fills MasterHomeActivity's injectable members. Each injectMembers call takes a fresh
 * child-fragment injector from the provider and hands it to the activity through the shared
 * base-activity helper. The activity has no other @Inject fields, so this is the only step.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MasterHomeActivity_MembersInjector implements MembersInjector<MasterHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  public MasterHomeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    this.androidInjector = androidInjector;
  }

  public static MembersInjector<MasterHomeActivity> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    return new MasterHomeActivity_MembersInjector(androidInjector);
  }

  @Override
  public void injectMembers(MasterHomeActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, androidInjector.get());
  }
}
