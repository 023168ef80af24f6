/*
 * Dagger module that exposes the HomeFragment itself as the view-qualified
 * QuotationContract.CouponView, so any dependency that needs that coupon view receives the same
 * fragment.
 */
package com.valvidex.invest.modules.main.home;

import com.valvidex.invest.component.trade.order.QuotationContract;
import com.syw.base.inject.qualifier.ViewQualifier;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class HomeModule {
    @ViewQualifier
    @Provides
    static QuotationContract.CouponView provideHomeView(HomeFragment homeFragment) {
        return homeFragment;
    }
}
