package com.valvidex.invest.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Supplies a Retrofit built by component.provideRetrofit from an OkHttpClient. It keeps no instance, so
 * every get() asks the component again.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
    private final AppComponent component;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(AppComponent component,
                           Provider<OkHttpClient> okHttpClientProvider) {
        this.component = component;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(component, okHttpClientProvider);
    }

    public static RetrofitFactory create(AppComponent component,
                                         Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(component, okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(AppComponent component, Provider<OkHttpClient> okHttpClientProvider) {
        // The client is taken from its provider at this point, once per call.
        return proxyProvideRetrofit(component, okHttpClientProvider.get());
    }

    /**
     * The result and a fixed message are both passed to Preconditions.checkNotNull, and its return value is what
     * callers get.
     */
    public static Retrofit proxyProvideRetrofit(AppComponent component, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(
                component.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
