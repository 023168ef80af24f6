/*
 * Dagger factory for the view-qualified CouponView binding. get reads a HomeFragment from its
 * provider and passes it through HomeModule.provideHomeView. proxyProvideHomeView rejects a null
 * result with the message shown, because the provides method is not marked nullable.
 */
package com.valvidex.invest.modules.main.home;

import com.valvidex.invest.component.trade.order.QuotationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeViewFactory implements Factory<QuotationContract.CouponView> {
    private final Provider<HomeFragment> fragmentProvider;

    public HomeModule_ProvideHomeViewFactory(Provider<HomeFragment> provider) {
        this.fragmentProvider = provider;
    }

    public static HomeModule_ProvideHomeViewFactory create(Provider<HomeFragment> provider) {
        return new HomeModule_ProvideHomeViewFactory(provider);
    }

    public static QuotationContract.CouponView provideInstance(Provider<HomeFragment> provider) {
        return proxyProvideHomeView(provider.get());
    }

    public static QuotationContract.CouponView proxyProvideHomeView(HomeFragment homeFragment) {
        // provideHomeView returns the fragment unchanged, so only a null fragment from the
        // provider can make this check fail.
        return Preconditions.checkNotNull(HomeModule.provideHomeView(homeFragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuotationContract.CouponView get() {
        return provideInstance(this.fragmentProvider);
    }
}
