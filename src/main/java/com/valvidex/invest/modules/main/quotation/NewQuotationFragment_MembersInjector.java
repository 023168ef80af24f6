/*
 * Fills a NewQuotationFragment's injected members for Dagger: the child fragment injector, the
 * quotation presenter and the order check presenter. The providers are held from construction and
 * read on every injectMembers call, so each injection takes fresh values from them. The static
 * inject methods write the fragment's fields directly, so those fields must be visible from this
 * package. Either method can also be called alone to set one field.
 */
package com.valvidex.invest.modules.main.quotation;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.component.trade.order.OrderCheckPresenter;
import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewQuotationFragment_MembersInjector implements MembersInjector<NewQuotationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NewQuotationPresenter> presenterProvider;

  /**
   * Supplies the value written to the fragment's tradePresenter field, which has the type
   * OrderCheckPresenter.
   */
  private final Provider<OrderCheckPresenter> tradePresenterProvider;

  public NewQuotationFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NewQuotationPresenter> presenterProvider, Provider<OrderCheckPresenter> tradePresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.tradePresenterProvider = tradePresenterProvider;
  }

  public static MembersInjector<NewQuotationFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NewQuotationPresenter> presenterProvider, Provider<OrderCheckPresenter> tradePresenterProvider) {
    return new NewQuotationFragment_MembersInjector(fragmentInjectorProvider, presenterProvider, tradePresenterProvider);
  }

  @Override
  public void injectMembers(NewQuotationFragment instance) {
    // The base fragment injector goes in first through FragmentMembersInjector, then the two
    // presenters, each read from its provider just before it is written.
    FragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTradePresenter(instance, tradePresenterProvider.get());
  }

  public static void injectPresenter(NewQuotationFragment instance, NewQuotationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTradePresenter(NewQuotationFragment instance, OrderCheckPresenter tradePresenter) {
    instance.tradePresenter = tradePresenter;
  }
}
