/*
 * Builds OrderSubmitPresenter objects for Dagger. get() takes a QuotationOrderFormDialog from the
 * provider and passes it to the presenter constructor. create() wraps a provider in a new factory,
 * and newInstance() builds a presenter directly from a ready dialog.
 */
package com.valvidex.invest.modules.quotation.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSubmitPresenter_Factory implements Factory<OrderSubmitPresenter> {
  private final Provider<QuotationOrderFormDialog> viewProvider;

  public OrderSubmitPresenter_Factory(Provider<QuotationOrderFormDialog> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderSubmitPresenter get() {
    return new OrderSubmitPresenter(viewProvider.get());
  }

  public static OrderSubmitPresenter_Factory create(Provider<QuotationOrderFormDialog> viewProvider) {
    return new OrderSubmitPresenter_Factory(viewProvider);
  }

  public static OrderSubmitPresenter newInstance(QuotationOrderFormDialog view) {
    return new OrderSubmitPresenter(view);
  }
}
