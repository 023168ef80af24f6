package com.valvidex.invest.app;

import javax.inject.Provider;

import app.ext.t;

/**
 * Supplies UserApi through component.provideUserApi. Nothing is cached, so each get() pulls a t.b
 * from the provider and calls the component again.
 */
public final class UserApiFactory implements h.l.e_2<com.valvidex.invest.net.UserApi> {
    private final AppComponent component;

    private final Provider<t.b> retrofitProvider;

    public UserApiFactory(AppComponent component,
                          Provider<t.b> retrofitProvider) {
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public com.valvidex.invest.net.UserApi get() {
        return provideUserApi(component, retrofitProvider);
    }

    public static UserApiFactory create(AppComponent component,
                                        Provider<t.b> retrofitProvider) {
        return new UserApiFactory(component, retrofitProvider);
    }

    public static com.valvidex.invest.net.UserApi provideUserApi(AppComponent component, Provider<t.b> retrofitProvider) {
        // The provider is read once per call; swapping it for the alt t.b provider changes which
        // base this api uses.
        return proxyProvideUserApi(component, retrofitProvider.get());
    }

    public static com.valvidex.invest.net.UserApi proxyProvideUserApi(AppComponent component, t.b retrofit) {
        return h.l.n_2.c(
                component.provideUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
