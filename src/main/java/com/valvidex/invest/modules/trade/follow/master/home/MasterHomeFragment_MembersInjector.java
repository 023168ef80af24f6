/*
 * Fills MasterHomeFragment's injectable members in three steps on each injectMembers call. It
 * hands over the child-fragment injector through the shared fragment helper, then the order-check
 * presenter through the list-fragment base helper, and last sets the master home presenter
 * straight on the field. Each step pulls a fresh value from its provider when the call runs.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.component.trade.order.OrderCheckPresenter;
import com.valvidex.invest.ui.order.view.list.base.BaseListFragmentInjector;
import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MasterHomeFragment_MembersInjector implements MembersInjector<MasterHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  /**
   * Supplies the order-check presenter that the list-fragment base class holds.
   */
  private final Provider<OrderCheckPresenter> childInjector;

  private final Provider<MasterHomePresenter> presenterProvider;

  public MasterHomeFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<OrderCheckPresenter> childInjector,
      Provider<MasterHomePresenter> presenterProvider) {
    this.androidInjector = androidInjector;
    this.childInjector = childInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterHomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector, Provider<OrderCheckPresenter> childInjector,
      Provider<MasterHomePresenter> presenterProvider) {
    return new MasterHomeFragment_MembersInjector(androidInjector, childInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MasterHomeFragment instance) {
    FragmentMembersInjector.injectFragmentInjector(instance, androidInjector.get());
    // Base-class members are filled before this class's own presenter.
    BaseListFragmentInjector.injectOrderCheckPresenter(instance, childInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A same-package field write, so presenter must stay non-private.
   */
  public static void injectPresenter(MasterHomeFragment instance, MasterHomePresenter presenter) {
    instance.presenter = presenter;
  }
}
