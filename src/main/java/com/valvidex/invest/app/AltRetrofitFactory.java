package com.valvidex.invest.app;

import javax.inject.Provider;

import app.ext.t;

import okhttp3.OkHttpClient;

/**
 * Same shape and output type as RetrofitFactory, but it calls component.provideAltRetrofit. A
 * consumer gets one or the other only through the factory it was created with.
 */
public final class AltRetrofitFactory implements h.l.e_2<t.b> {
    private final AppComponent component;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public AltRetrofitFactory(AppComponent component,
                              Provider<OkHttpClient> okHttpClientProvider) {
        this.component = component;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public t.b get() {
        return provideAltRetrofit(component, okHttpClientProvider);
    }

    public static AltRetrofitFactory create(AppComponent component,
                                            Provider<OkHttpClient> okHttpClientProvider) {
        return new AltRetrofitFactory(component, okHttpClientProvider);
    }

    public static t.b provideAltRetrofit(AppComponent component, Provider<OkHttpClient> okHttpClientProvider) {
        // The client is fetched per call, so whether it is shared with RetrofitFactory depends on
        // the provider.
        return proxyProvideAltRetrofit(component, okHttpClientProvider.get());
    }

    public static t.b proxyProvideAltRetrofit(AppComponent component, OkHttpClient okHttpClient) {
        return h.l.n_2.c(
                component.provideAltRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
