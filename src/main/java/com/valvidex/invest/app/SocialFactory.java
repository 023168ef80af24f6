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
public final class SocialFactory implements Factory<SocialApi> {
    private final AppComponent component;

    private final Provider<Retrofit> retrofitProvider;

    public SocialFactory(AppComponent component,
                         Provider<Retrofit> retrofitProvider) {
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SocialApi get() {
        return provideSocial(component, retrofitProvider);
    }

    public static SocialFactory create(AppComponent component,
                                       Provider<Retrofit> retrofitProvider) {
        return new SocialFactory(component, retrofitProvider);
    }

    public static SocialApi provideSocial(AppComponent component, Provider<Retrofit> retrofitProvider) {
        // There is one retrofitProvider.get() per call, and nothing is cached here.
        return proxyProvideSocial(component, retrofitProvider.get());
    }

    public static SocialApi proxyProvideSocial(AppComponent component, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                component.provideSocialApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
