/*
 * Fills the injectable fields of a FollowOrderIndexFragment. Each injectMembers call pulls a fresh
 * value from both providers. It first hands the fragment its child-fragment injector through the
 * shared fragment helper, then sets the presenter field directly. The static create and
 * injectPresenter let other injection code build this injector or set only the presenter.
 */
package com.valvidex.invest.modules.trade.follow.index;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FollowOrderIndexFragment_MembersInjector implements MembersInjector<FollowOrderIndexFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<FollowOrderIndexPresenter> presenterProvider;

  public FollowOrderIndexFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<FollowOrderIndexPresenter> presenterProvider) {
    this.androidInjector = androidInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowOrderIndexFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<FollowOrderIndexPresenter> presenterProvider) {
    return new FollowOrderIndexFragment_MembersInjector(androidInjector, presenterProvider);
  }

  @Override
  public void injectMembers(FollowOrderIndexFragment instance) {
    // The fragment injector goes in before the presenter, so the base fragment's injection is in
    // place first.
    FragmentMembersInjector.injectFragmentInjector(instance, androidInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FollowOrderIndexFragment instance,
      FollowOrderIndexPresenter presenter) {
    // A direct field write, so presenter must stay non-private and in this package.
    instance.presenter = presenter;
  }
}
