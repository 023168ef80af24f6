package com.valvidex.invest.component.trade.order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseFragmentInjector_Factory implements Factory<BaseFragmentInjector> {
  private final Provider<QuotationContract.CouponView> viewProvider;

  public BaseFragmentInjector_Factory(Provider<QuotationContract.CouponView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseFragmentInjector get() {
    return new BaseFragmentInjector(viewProvider.get());
  }

  public static BaseFragmentInjector_Factory create(Provider<QuotationContract.CouponView> viewProvider) {
    return new BaseFragmentInjector_Factory(viewProvider);
  }

  public static BaseFragmentInjector newInstance(QuotationContract.CouponView view) {
    return new BaseFragmentInjector(view);
  }
}
