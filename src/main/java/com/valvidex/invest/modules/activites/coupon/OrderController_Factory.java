/*
 * Supplies OrderController instances to the injection graph, pairing an ApiService with the
 * NewUserCouponDialog the controller will report to. get() routes through provideInstance, which
 * asks both providers, and create() only wraps the providers for later use.
 */
package com.valvidex.invest.modules.activites.coupon;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an OrderController from an ApiService and the owning NewUserCouponDialog.
 */
public final class OrderController_Factory implements Factory<OrderController> {
  private final Provider<ApiService> apiServiceProvider;
  /**
   * Whatever dialog this provider returns becomes the controller's view, its lifecycle owner and
   * the target of its callbacks.
   */
  private final Provider<NewUserCouponDialog> viewProvider;

  public OrderController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<NewUserCouponDialog> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderController get() {
    // Pulls both dependencies on every call, so each get() builds a new controller.
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static OrderController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<NewUserCouponDialog> viewProvider) {
    return new OrderController_Factory(apiServiceProvider, viewProvider);
  }

  public static OrderController provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<NewUserCouponDialog> viewProvider) {
    // The service is taken before the dialog, matching the controller's single constructor.
    return new OrderController(apiServiceProvider.get(), viewProvider.get());
  }

  /**
   * For callers that already hold both dependencies and need no providers.
   */
  public static OrderController newInstance(ApiService apiService, NewUserCouponDialog view) {
    return new OrderController(apiService, view);
  }
}
