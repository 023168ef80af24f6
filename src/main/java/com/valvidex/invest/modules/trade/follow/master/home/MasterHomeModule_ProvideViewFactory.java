/*
 * Supplies the quotation coupon view for dependency injection by taking the fragment from its
 * provider and passing it through the module's provider method. proxyProvideView rejects a null
 * result with the stated message, because that method is not marked nullable.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import com.valvidex.invest.component.trade.order.QuotationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MasterHomeModule_ProvideViewFactory implements Factory<QuotationContract.CouponView> {
  private final Provider<MasterHomeFragment> fragmentProvider;

  public MasterHomeModule_ProvideViewFactory(Provider<MasterHomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public QuotationContract.CouponView get() {
    // Looks up the fragment from its provider again on every get.
    return provideInstance(fragmentProvider);
  }

  public static QuotationContract.CouponView provideInstance(Provider<MasterHomeFragment> fragmentProvider) {
    return proxyProvideView(fragmentProvider.get());
  }

  public static MasterHomeModule_ProvideViewFactory create(Provider<MasterHomeFragment> fragmentProvider) {
    return new MasterHomeModule_ProvideViewFactory(fragmentProvider);
  }

  public static QuotationContract.CouponView proxyProvideView(MasterHomeFragment fragment) {
    return Preconditions.checkNotNull(MasterHomeModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
