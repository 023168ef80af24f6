/*
 * Resolves the login view contract to the current LoginActivity. get delegates to provideInstance,
 * which pulls the activity and passes it through proxyProvideLoginView to
 * LoginModule.provideLoginView.
 */
package com.valvidex.invest.modules.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LoginContract.View through LoginModule.provideLoginView. Nothing is cached here: each
 * get() asks activityProvider again.
 */
public final class LoginModule_ProvideViewFactory implements Factory<LoginContract.View> {
    private final Provider<LoginActivity> activityProvider;

    public LoginModule_ProvideViewFactory(Provider<LoginActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static LoginModule_ProvideViewFactory create(Provider<LoginActivity> activityProvider) {
        return new LoginModule_ProvideViewFactory(activityProvider);
    }

    public static LoginContract.View provideInstance(Provider<LoginActivity> activityProvider) {
        return proxyProvideLoginView(activityProvider.get());
    }

    public static LoginContract.View proxyProvideLoginView(LoginActivity loginActivity) {
        // A null activity comes back as null from the module, and checkNotNull turns that into a
        // NullPointerException carrying this message instead of injecting null.
        return Preconditions.checkNotNull(LoginModule.provideLoginView(loginActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginContract.View get() {
        return provideInstance(activityProvider);
    }
}
