/*
 * Exposes MasterHomeFragment as the quotation contract's coupon view, one per fragment scope, so
 * any code that needs that view receives the fragment itself.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import com.valvidex.invest.component.trade.order.QuotationContract;
import com.syw.base.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class MasterHomeModule {

    @FragmentScope
    @Provides
    static QuotationContract.CouponView provideView(MasterHomeFragment fragment){
        return fragment;
    }
}
