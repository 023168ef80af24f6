/*
 * Injects a CreateOrderDialog with the fragment injector, through ActivityMembersInjector, and
 * with its CreateOrderPresenter, which is written straight into the non-private presenter field.
 */
package com.valvidex.invest.modules.trade.order.create;

import androidx.fragment.app.Fragment;
import com.syw.base.app.ActivityMembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class CreateOrderDialog_MembersInjector implements MembersInjector<CreateOrderDialog> {
  /**
   * Resolved only inside injectMembers, never at construction.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CreateOrderPresenter> presenterProvider;

  public CreateOrderDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CreateOrderPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateOrderDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CreateOrderPresenter> presenterProvider) {
    return new CreateOrderDialog_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  /**
   * A plain field write; it is static so a presenter built elsewhere can be set without a
   * provider.
   */
  public static void injectPresenter(CreateOrderDialog instance, CreateOrderPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(CreateOrderDialog instance) {
    // The fragment injector is set before the presenter, and each provider is read once per call.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
