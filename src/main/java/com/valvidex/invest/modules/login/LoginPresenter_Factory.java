/*
 * Builds LoginPresenter instances for Dagger from an ApiService provider and a view provider. get
 * and provideInstance create a new presenter on every call from fresh provider values. newInstance
 * takes arguments that are already resolved, and create only wraps the providers.
 */
package com.valvidex.invest.modules.login;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<ApiService> serviceProvider;

    private final Provider<LoginContract.View> viewProvider;

    public LoginPresenter_Factory(Provider<ApiService> serviceProvider,
                                  Provider<LoginContract.View> viewProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public LoginPresenter get() {
        return provideInstance(serviceProvider, viewProvider);
    }

    public static LoginPresenter_Factory create(Provider<ApiService> serviceProvider,
                                                Provider<LoginContract.View> viewProvider) {
        return new LoginPresenter_Factory(serviceProvider, viewProvider);
    }

    public static LoginPresenter newInstance(ApiService service, LoginContract.View view) {
        return new LoginPresenter(service, view);
    }

    public static LoginPresenter provideInstance(Provider<ApiService> serviceProvider,
                                                 Provider<LoginContract.View> viewProvider) {
        // Each call yields a separate presenter; any sharing must come from how this factory is
        // wrapped.
        return new LoginPresenter(serviceProvider.get(), viewProvider.get());
    }
}
