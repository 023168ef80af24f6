/*
 * Dagger module that, within fragment scope, supplies the OrderQuotationDialog instance itself
 * wherever a QuotationContract.CouponView is injected.
 */
package com.valvidex.invest.modules.trade.dialog;

import com.valvidex.invest.component.trade.order.QuotationContract;

import com.syw.base.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class QuotationDialogModule {
    @FragmentScope
    @Provides
    static QuotationContract.CouponView provideQuotationView(OrderQuotationDialog orderQuotationDialog) {
        return orderQuotationDialog;
    }
}
