package com.valvidex.invest.modules.about;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> viewInjectorProvider;

  public AboutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> viewInjectorProvider) {
    this.viewInjectorProvider = viewInjectorProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> viewInjectorProvider) {
    return new AboutActivity_MembersInjector(viewInjectorProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, viewInjectorProvider.get());
  }
}
