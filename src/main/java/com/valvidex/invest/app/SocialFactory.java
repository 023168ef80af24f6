package com.valvidex.invest.app;

import com.syw.social.api.SocialApi;

import javax.inject.Provider;

import app.ext.t;

/**
 * Supplies SocialApi from component.provideSocialApi. Whether the t.b comes from provideRetrofit
 * or provideAltRetrofit depends on the provider handed to create.
 */
public final class SocialFactory implements h.l.e_2<SocialApi> {
    private final AppComponent component;

    private final Provider<t.b> retrofitProvider;

    public SocialFactory(AppComponent component,
                         Provider<t.b> retrofitProvider) {
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SocialApi get() {
        return provideSocial(component, retrofitProvider);
    }

    public static SocialFactory create(AppComponent component,
                                       Provider<t.b> retrofitProvider) {
        return new SocialFactory(component, retrofitProvider);
    }

    public static SocialApi provideSocial(AppComponent component, Provider<t.b> retrofitProvider) {
        // There is one retrofitProvider.get() per call, and nothing is cached here.
        return proxyProvideSocial(component, retrofitProvider.get());
    }

    public static SocialApi proxyProvideSocial(AppComponent component, t.b retrofit) {
        return h.l.n_2.c(
                component.provideSocialApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
