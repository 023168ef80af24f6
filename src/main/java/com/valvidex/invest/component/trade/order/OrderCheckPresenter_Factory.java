/*
 * Builds an OrderCheckPresenter from the CouponView provider, asking the provider again on every
 * get(); create wraps a provider, and newInstance builds directly from a view.
 */
package com.valvidex.invest.component.trade.order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCheckPresenter_Factory implements Factory<OrderCheckPresenter> {
  private final Provider<QuotationContract.CouponView> viewProvider;

  public OrderCheckPresenter_Factory(Provider<QuotationContract.CouponView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderCheckPresenter get() {
    // Calls the constructor directly rather than through newInstance; both produce the same kind
    // of presenter.
    return new OrderCheckPresenter(viewProvider.get());
  }

  public static OrderCheckPresenter_Factory create(Provider<QuotationContract.CouponView> viewProvider) {
    return new OrderCheckPresenter_Factory(viewProvider);
  }

  public static OrderCheckPresenter newInstance(QuotationContract.CouponView view) {
    return new OrderCheckPresenter(view);
  }
}
