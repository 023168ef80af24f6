/*
 * Supplies CouponPresenter instances to the injection graph: get() and provideInstance pull an
 * ApiService from the provider and construct a presenter with it, while newInstance takes a
 * service directly.
 */
package com.valvidex.invest.modules.activites.coupon;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CouponPresenter from an ApiService.
 */
public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  /**
   * Read again on every get(), so each call yields a fresh presenter around whatever service the
   * provider returns.
   */
  private final Provider<ApiService> apiServiceProvider;

  public CouponPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CouponPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static CouponPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CouponPresenter_Factory(apiServiceProvider);
  }

  public static CouponPresenter provideInstance(Provider<ApiService> apiServiceProvider) {
    return new CouponPresenter(apiServiceProvider.get());
  }

  public static CouponPresenter newInstance(ApiService apiService) {
    return new CouponPresenter(apiService);
  }
}
