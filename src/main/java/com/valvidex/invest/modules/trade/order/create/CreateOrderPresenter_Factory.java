/*
 * Builds CreateOrderPresenter for dependency injection. The three providers are held as given and
 * queried only when get is called, so every get yields a new presenter built from whatever service
 * and dialog instances the providers return at that moment. create is the static entry point that
 * wraps the providers without resolving any of them.
 */
package com.valvidex.invest.modules.trade.order.create;

import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.TradeApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateOrderPresenter_Factory implements Factory<CreateOrderPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TradeApi> couponApiProvider;

  private final Provider<CreateOrderDialog> viewProvider;

  public CreateOrderPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TradeApi> couponApiProvider, Provider<CreateOrderDialog> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.couponApiProvider = couponApiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreateOrderPresenter get() {
    return new CreateOrderPresenter(apiServiceProvider.get(), couponApiProvider.get(), viewProvider.get());
  }

  public static CreateOrderPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TradeApi> couponApiProvider, Provider<CreateOrderDialog> viewProvider) {
    return new CreateOrderPresenter_Factory(apiServiceProvider, couponApiProvider, viewProvider);
  }
}
