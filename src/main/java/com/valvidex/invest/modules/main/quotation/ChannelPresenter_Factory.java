/*
 * Supplies ChannelPresenter instances to Dagger. Each get call reads the fragment from the
 * provider again and builds a new presenter, while newInstance builds one from a fragment passed
 * in directly.
 */
package com.valvidex.invest.modules.main.quotation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelPresenter_Factory implements Factory<ChannelPresenter> {
  private final Provider<QuotationFragment> viewProvider;

  public ChannelPresenter_Factory(Provider<QuotationFragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ChannelPresenter get() {
    return new ChannelPresenter(viewProvider.get());
  }

  public static ChannelPresenter_Factory create(Provider<QuotationFragment> viewProvider) {
    return new ChannelPresenter_Factory(viewProvider);
  }

  public static ChannelPresenter newInstance(QuotationFragment view) {
    return new ChannelPresenter(view);
  }
}
