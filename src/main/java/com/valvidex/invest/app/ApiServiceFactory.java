package com.valvidex.invest.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.valvidex.invest.net.ApiService;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ApiService through component.provideApiService. Nothing is cached, so each get() pulls
 * a Retrofit from the provider and calls the component again.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
    private final AppComponent component;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(AppComponent component,
                             Provider<Retrofit> retrofitProvider) {
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        return provideApiService(component, retrofitProvider);
    }

    public static ApiServiceFactory create(AppComponent component,
                                           Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(component, retrofitProvider);
    }

    public static ApiService provideApiService(AppComponent component, Provider<Retrofit> retrofitProvider) {
        // Which Retrofit arrives here is decided by the provider passed to create, not by this class.
        return proxyProvideApiService(component, retrofitProvider.get());
    }

    public static ApiService proxyProvideApiService(AppComponent component, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                component.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
