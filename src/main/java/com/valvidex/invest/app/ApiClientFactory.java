package com.valvidex.invest.app;

import javax.inject.Provider;

import app.ext.t;

/**
 * Supplies ApiClient through component.provideApiClient. Nothing is cached, so each get() pulls a
 * t.b from the provider and calls the component again.
 */
public final class ApiClientFactory implements h.l.e_2<com.valvidex.invest.net.ApiClient> {
    private final AppComponent component;

    private final Provider<t.b> retrofitProvider;

    public ApiClientFactory(AppComponent component,
                            Provider<t.b> retrofitProvider) {
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public com.valvidex.invest.net.ApiClient get() {
        return provideApiClient(component, retrofitProvider);
    }

    public static ApiClientFactory create(AppComponent component,
                                          Provider<t.b> retrofitProvider) {
        return new ApiClientFactory(component, retrofitProvider);
    }

    public static com.valvidex.invest.net.ApiClient provideApiClient(AppComponent component, Provider<t.b> retrofitProvider) {
        return proxyProvideApiClient(component, retrofitProvider.get());
    }

    public static com.valvidex.invest.net.ApiClient proxyProvideApiClient(AppComponent component, t.b retrofit) {
        // The component result goes through h.l.n_2.c with the message about non-@Nullable
        // @Provides methods.
        return h.l.n_2.c(
                component.provideApiClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
