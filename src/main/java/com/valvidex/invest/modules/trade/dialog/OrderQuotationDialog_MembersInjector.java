/*
 * Injects an OrderQuotationDialog's dependencies from three providers: the fragment injector goes
 * through ActivityMembersInjector, and the two presenters are written straight into the dialog's
 * fields. The constructor and create only store the providers. Nothing is fetched until
 * injectMembers runs, which takes one instance from each provider and hands them to the static
 * inject methods.
 */
package com.valvidex.invest.modules.trade.dialog;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.component.trade.order.OrderCheckPresenter;
import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * presenter and quotationPresenter are assigned directly, so those fields must stay non-private
 * and in this package.
 */
public final class OrderQuotationDialog_MembersInjector
    implements MembersInjector<OrderQuotationDialog> {
  /**
   * Supplies the fragment injector that ActivityMembersInjector receives on each injection.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  /**
   * Feeds the dialog's quotationPresenter field, whose type is OrderCheckPresenter, not
   * OrderQuotationPresenter.
   */
  private final Provider<OrderCheckPresenter> quotationPresenterProvider;

  /**
   * Feeds the dialog's presenter field.
   */
  private final Provider<OrderQuotationPresenter> orderQuotationPresenterProvider;

  public OrderQuotationDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<OrderCheckPresenter> quotationPresenterProvider,
      Provider<OrderQuotationPresenter> orderQuotationPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.quotationPresenterProvider = quotationPresenterProvider;
    this.orderQuotationPresenterProvider = orderQuotationPresenterProvider;
  }

  /**
   * Equivalent to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<OrderQuotationDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<OrderCheckPresenter> quotationPresenterProvider,
      Provider<OrderQuotationPresenter> orderQuotationPresenterProvider) {
    return new OrderQuotationDialog_MembersInjector(androidInjectorProvider, quotationPresenterProvider, orderQuotationPresenterProvider);
  }

  public static void injectPresenter(OrderQuotationDialog instance,
      OrderQuotationPresenter presenter) {
    // Plain field write with no null check.
    instance.presenter = presenter;
  }

  /**
   * Static, so a caller that already holds an OrderCheckPresenter can set the field without going
   * through a provider.
   */
  public static void injectQuotationPresenter(OrderQuotationDialog instance,
      OrderCheckPresenter quotationPresenter) {
    instance.quotationPresenter = quotationPresenter;
  }

  @Override
  public void injectMembers(OrderQuotationDialog instance) {
    // Order is fixed: Android injector first, then quotationPresenter, then presenter. Each
    // provider is queried once per injectMembers call.
    ActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    injectQuotationPresenter(instance, quotationPresenterProvider.get());
    injectPresenter(instance, orderQuotationPresenterProvider.get());
  }
}
