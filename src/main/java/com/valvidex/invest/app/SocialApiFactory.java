/*
 * Adapts component.provideSocialApi to a Dagger Factory. get passes the stored component and
 * Retrofit provider to the static provideSocialApi, which pulls a Retrofit and hands it to
 * proxyProvideSocialApi. proxyProvideSocialApi rejects a null result. Both fields are set once, by
 * the constructor or by create, and never change afterwards.
 */
package com.valvidex.invest.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.syw.social.api.SocialApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies SocialApi from component.provideSocialApi. Whether the Retrofit comes from provideRetrofit
 * or provideAltRetrofit depends on the provider handed to create.
 */
public final class SocialApiFactory implements Factory<SocialApi> {
    private final AppComponent component;

    private final Provider<Retrofit> retrofitProvider;

    public SocialApiFactory(AppComponent component,
                            Provider<Retrofit> retrofitProvider) {
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SocialApi get() {
        return provideSocialApi(component, retrofitProvider);
    }

    public static SocialApiFactory create(AppComponent component,
                                          Provider<Retrofit> retrofitProvider) {
        return new SocialApiFactory(component, retrofitProvider);
    }

    public static SocialApi provideSocialApi(AppComponent component, Provider<Retrofit> retrofitProvider) {
        // There is one retrofitProvider.get() per call, and nothing is cached here.
        return proxyProvideSocialApi(component, retrofitProvider.get());
    }

    /**
     * Callers that already hold a Retrofit can use this directly and skip the provider. A null
     * from component.provideSocialApi throws a NullPointerException carrying the given message.
     */
    public static SocialApi proxyProvideSocialApi(AppComponent component, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                component.provideSocialApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
