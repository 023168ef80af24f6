/*
 * Supplies NewQuotationPresenter instances to Dagger. Each get call reads the NewQuotationFragment
 * from the provider and builds a new presenter, so nothing is cached here; newInstance does the
 * same from a fragment passed in directly.
 */
package com.valvidex.invest.modules.main.quotation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewQuotationPresenter_Factory implements Factory<NewQuotationPresenter> {
  private final Provider<NewQuotationFragment> viewProvider;

  public NewQuotationPresenter_Factory(Provider<NewQuotationFragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public NewQuotationPresenter get() {
    return new NewQuotationPresenter(viewProvider.get());
  }

  public static NewQuotationPresenter_Factory create(Provider<NewQuotationFragment> viewProvider) {
    return new NewQuotationPresenter_Factory(viewProvider);
  }

  public static NewQuotationPresenter newInstance(NewQuotationFragment view) {
    return new NewQuotationPresenter(view);
  }
}
