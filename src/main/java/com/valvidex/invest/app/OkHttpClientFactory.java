package com.valvidex.invest.app;

import okhttp3.OkHttpClient;

/**
 * This is the root of the network chain. It takes only the component and no other provider, and
 * calls component.provideOkHttpClient on every get().
 */
public final class OkHttpClientFactory implements h.l.e_2<OkHttpClient> {
    private final AppComponent component;

    public OkHttpClientFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(component);
    }

    public static OkHttpClientFactory create(AppComponent component) {
        return new OkHttpClientFactory(component);
    }

    public static OkHttpClient provideOkHttpClient(AppComponent component) {
        return proxyProvideOkHttpClient(component);
    }

    public static OkHttpClient proxyProvideOkHttpClient(AppComponent component) {
        return h.l.n_2.c(
                component.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
