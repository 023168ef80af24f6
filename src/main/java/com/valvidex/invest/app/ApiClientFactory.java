package com.valvidex.invest.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.valvidex.invest.net.ApiClient;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ApiClient through component.provideApiClient. Nothing is cached, so each get() pulls a
 * Retrofit from the provider and calls the component again.
 */
public final class ApiClientFactory implements Factory<ApiClient> {
    private final AppComponent component;

    private final Provider<Retrofit> retrofitProvider;

    public ApiClientFactory(AppComponent component,
                            Provider<Retrofit> retrofitProvider) {
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiClient get() {
        return provideApiClient(component, retrofitProvider);
    }

    public static ApiClientFactory create(AppComponent component,
                                          Provider<Retrofit> retrofitProvider) {
        return new ApiClientFactory(component, retrofitProvider);
    }

    public static ApiClient provideApiClient(AppComponent component, Provider<Retrofit> retrofitProvider) {
        return proxyProvideApiClient(component, retrofitProvider.get());
    }

    public static ApiClient proxyProvideApiClient(AppComponent component, Retrofit retrofit) {
        // The component result goes through Preconditions.checkNotNull with the message about non-@Nullable
        // @Provides methods.
        return Preconditions.checkNotNull(
                component.provideApiClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
