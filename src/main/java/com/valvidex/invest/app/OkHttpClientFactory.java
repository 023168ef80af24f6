/*
 * Dagger factory that supplies the OkHttpClient from component.provideOkHttpClient, which takes no
 * arguments, so unlike the Retrofit factories this one needs no provider. It keeps no instance, so
 * each get() returns whatever the component gives on that call.
 */
package com.valvidex.invest.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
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
        // A null result throws with the fixed message.
        return Preconditions.checkNotNull(
                component.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
