package com.valvidex.invest.app;

import javax.inject.Provider;

import app.ext.t;

/**
 * Supplies ApiService through component.provideApiService. Nothing is cached, so each get() pulls
 * a t.b from the provider and calls the component again.
 */
public final class ApiServiceFactory implements h.l.e_2<com.valvidex.invest.net.ApiService> {
    private final AppComponent component;

    private final Provider<t.b> retrofitProvider;

    public ApiServiceFactory(AppComponent component,
                             Provider<t.b> retrofitProvider) {
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public com.valvidex.invest.net.ApiService get() {
        return provideApiService(component, retrofitProvider);
    }

    public static ApiServiceFactory create(AppComponent component,
                                           Provider<t.b> retrofitProvider) {
        return new ApiServiceFactory(component, retrofitProvider);
    }

    public static com.valvidex.invest.net.ApiService provideApiService(AppComponent component, Provider<t.b> retrofitProvider) {
        // Which t.b arrives here is decided by the provider passed to create, not by this class.
        return proxyProvideApiService(component, retrofitProvider.get());
    }

    public static com.valvidex.invest.net.ApiService proxyProvideApiService(AppComponent component, t.b retrofit) {
        return h.l.n_2.c(
                component.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
