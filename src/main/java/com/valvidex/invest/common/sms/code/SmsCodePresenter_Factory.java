/*
 * Holds providers rather than instances, so each get() asks both providers again and builds a
 * fresh presenter. create wraps the providers, and newInstance builds a presenter straight from a
 * service and view without any provider.
 */
package com.valvidex.invest.common.sms.code;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SmsCodePresenter on every get(), for the screen that provides SmsCodeContract.View.
 */
public final class SmsCodePresenter_Factory implements Factory<SmsCodePresenter> {
    private final Provider<ApiService> serviceProvider;

    private final Provider<SmsCodeContract.View> viewProvider;

    public SmsCodePresenter_Factory(Provider<ApiService> serviceProvider,
                                    Provider<SmsCodeContract.View> viewProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public SmsCodePresenter get() {
        // Whether the service or view is shared between presenters depends on what the providers
        // return, not on this factory.
        return newInstance(serviceProvider.get(), viewProvider.get());
    }

    public static SmsCodePresenter_Factory create(Provider<ApiService> serviceProvider,
                                                  Provider<SmsCodeContract.View> viewProvider) {
        return new SmsCodePresenter_Factory(serviceProvider, viewProvider);
    }

    public static SmsCodePresenter newInstance(ApiService service, SmsCodeContract.View view) {
        return new SmsCodePresenter(service, view);
    }
}
