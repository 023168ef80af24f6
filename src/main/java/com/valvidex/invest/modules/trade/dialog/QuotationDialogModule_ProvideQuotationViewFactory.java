/*
 * Supplies the dialog as a QuotationContract.CouponView for injection. It passes the
 * OrderQuotationDialog from its provider through QuotationDialogModule.provideQuotationView and
 * rejects a null result.
 */
package com.valvidex.invest.modules.trade.dialog;

import com.valvidex.invest.component.trade.order.QuotationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the provider for the dialog on every get(). Any reuse comes from the provider's scope, not
 * from this factory.
 */
public final class QuotationDialogModule_ProvideQuotationViewFactory implements Factory<QuotationContract.CouponView> {
  /**
   * The only dependency, resolved again on every get.
   */
  private final Provider<OrderQuotationDialog> dialogProvider;

  public QuotationDialogModule_ProvideQuotationViewFactory(Provider<OrderQuotationDialog> dialogProvider) {
    this.dialogProvider = dialogProvider;
  }

  /**
   * Only wraps the provider; the dialog is not requested here.
   */
  public static QuotationDialogModule_ProvideQuotationViewFactory create(
      Provider<OrderQuotationDialog> dialogProvider) {
    return new QuotationDialogModule_ProvideQuotationViewFactory(dialogProvider);
  }

  /**
   * Static, so a caller can provide a view from any provider without building the factory.
   */
  public static QuotationContract.CouponView provideInstance(
      Provider<OrderQuotationDialog> dialogProvider) {
    // The dialog is resolved first, so a failure inside the provider surfaces before the module
    // method runs.
    return proxyProvideQuotationView(dialogProvider.get());
  }

  public static QuotationContract.CouponView proxyProvideQuotationView(
      OrderQuotationDialog dialog) {
    // A null from the module method throws NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        QuotationDialogModule.provideQuotationView(dialog),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuotationContract.CouponView get() {
    return provideInstance(dialogProvider);
  }
}
