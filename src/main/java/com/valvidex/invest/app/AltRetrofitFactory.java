/*
 * Dagger factory that supplies a second Retrofit, built by component.provideAltRetrofit from an
 * OkHttpClient taken from the injected provider. It keeps no instance, so every get() fetches a
 * client and asks the component again. Its type matches RetrofitFactory's, so which Retrofit a
 * consumer receives depends on the provider wired into that consumer's factory.
 */
package com.valvidex.invest.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class AltRetrofitFactory implements Factory<Retrofit> {
    private final AppComponent component;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public AltRetrofitFactory(AppComponent component,
                              Provider<OkHttpClient> okHttpClientProvider) {
        this.component = component;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provideAltRetrofit(component, okHttpClientProvider);
    }

    public static AltRetrofitFactory create(AppComponent component,
                                            Provider<OkHttpClient> okHttpClientProvider) {
        return new AltRetrofitFactory(component, okHttpClientProvider);
    }

    public static Retrofit provideAltRetrofit(AppComponent component, Provider<OkHttpClient> okHttpClientProvider) {
        return proxyProvideAltRetrofit(component, okHttpClientProvider.get());
    }

    public static Retrofit proxyProvideAltRetrofit(AppComponent component, OkHttpClient okHttpClient) {
        // A null from the component becomes an exception carrying the fixed message instead of
        // being returned.
        return Preconditions.checkNotNull(
                component.provideAltRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
