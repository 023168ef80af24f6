package com.valvidex.invest.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.valvidex.invest.net.UserApi;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies UserApi through component.provideUserApi. Nothing is cached, so each get() pulls a Retrofit
 * from the provider and calls the component again.
 */
public final class UserApiFactory implements Factory<UserApi> {
    private final AppComponent component;

    private final Provider<Retrofit> retrofitProvider;

    public UserApiFactory(AppComponent component,
                          Provider<Retrofit> retrofitProvider) {
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserApi get() {
        return provideUserApi(component, retrofitProvider);
    }

    public static UserApiFactory create(AppComponent component,
                                        Provider<Retrofit> retrofitProvider) {
        return new UserApiFactory(component, retrofitProvider);
    }

    public static UserApi provideUserApi(AppComponent component, Provider<Retrofit> retrofitProvider) {
        // The provider is read once per call; swapping it for the alt Retrofit provider changes which
        // base this api uses.
        return proxyProvideUserApi(component, retrofitProvider.get());
    }

    public static UserApi proxyProvideUserApi(AppComponent component, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                component.provideUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
