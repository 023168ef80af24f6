/*
 * Creates OrderQuotationPresenter instances for injection from three network API providers plus a
 * provider of the dialog the presenter is built with. get funnels into provideInstance, which
 * resolves every provider and passes the results to newInstance, the single place the constructor
 * is called.
 */
package com.valvidex.invest.modules.trade.dialog;

import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.QuotationApi;
import com.valvidex.invest.net.TradeApi;

import javax.inject.Provider;

/**
 * Builds an OrderQuotationPresenter from four providers. Each get() returns a new presenter
 * instance.
 */
public final class OrderQuotationPresenter_Factory implements dagger.internal.Factory<OrderQuotationPresenter> {
    /**
     * Supplies the ApiService, the first constructor argument.
     */
    private final Provider<ApiService> apiProvider;
    private final Provider<QuotationApi> quotationApiProvider;
    /**
     * Supplies the TradeApi, the third constructor argument.
     */
    private final Provider<TradeApi> couponApiProvider;
    /**
     * Supplies the dialog, the last constructor argument.
     */
    private final Provider<OrderQuotationDialog> dialogProvider;

    /**
     * The providers are kept as given; none of them is called here.
     */
    public OrderQuotationPresenter_Factory(Provider<ApiService> apiProvider, Provider<QuotationApi> quotationApiProvider, Provider<TradeApi> couponApiProvider, Provider<OrderQuotationDialog> dialogProvider) {
        this.apiProvider = apiProvider;
        this.quotationApiProvider = quotationApiProvider;
        this.couponApiProvider = couponApiProvider;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public OrderQuotationPresenter get() {
        // Every call reads all four providers again, so the presenter shares only what those
        // providers themselves hand back.
        return provideInstance(apiProvider, quotationApiProvider, couponApiProvider, dialogProvider);
    }

    /**
     * Only stores the providers; no dependency is resolved until get is called.
     */
    public static OrderQuotationPresenter_Factory create(Provider<ApiService> apiProvider, Provider<QuotationApi> quotationApiProvider, Provider<TradeApi> couponApiProvider, Provider<OrderQuotationDialog> dialogProvider) {
        return new OrderQuotationPresenter_Factory(apiProvider, quotationApiProvider, couponApiProvider, dialogProvider);
    }

    /**
     * Arguments must follow the constructor order: ApiService, QuotationApi, TradeApi, then the
     * dialog.
     */
    public static OrderQuotationPresenter provideInstance(Provider<ApiService> apiProvider, Provider<QuotationApi> quotationApiProvider, Provider<TradeApi> couponApiProvider, Provider<OrderQuotationDialog> dialogProvider) {
        // Java evaluates the arguments left to right, so the ApiService is resolved first and the
        // dialog last.
        return newInstance(apiProvider.get(), quotationApiProvider.get(), couponApiProvider.get(), dialogProvider.get());
    }

    /**
     * Constructs the presenter directly, for callers that already hold all four dependencies.
     */
    public static OrderQuotationPresenter newInstance(ApiService apiService, QuotationApi quotationApi, TradeApi couponApi, OrderQuotationDialog dialog) {
        return new OrderQuotationPresenter(apiService, quotationApi, couponApi, dialog);
    }
}
