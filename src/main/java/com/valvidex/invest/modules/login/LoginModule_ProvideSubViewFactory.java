/*
 * Supplies SmsCodeContract.View by handing the activity from activityProvider to
 * LoginModule.provideSubView. get, provideInstance and proxyProvideSubView form one chain. The
 * static entry points let callers skip the factory object when they already hold a provider or an
 * activity.
 */
package com.valvidex.invest.modules.login;

import com.valvidex.invest.common.sms.code.SmsCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideSubViewFactory implements Factory<SmsCodeContract.View> {
    private final Provider<LoginActivity> activityProvider;

    public LoginModule_ProvideSubViewFactory(Provider<LoginActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static LoginModule_ProvideSubViewFactory create(Provider<LoginActivity> activityProvider) {
        return new LoginModule_ProvideSubViewFactory(activityProvider);
    }

    public static SmsCodeContract.View provideInstance(Provider<LoginActivity> activityProvider) {
        return proxyProvideSubView(activityProvider.get());
    }

    public static SmsCodeContract.View proxyProvideSubView(LoginActivity loginActivity) {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // which here happens only if the activity passed in is null.
        return Preconditions.checkNotNull(LoginModule.provideSubView(loginActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SmsCodeContract.View get() {
        return provideInstance(activityProvider);
    }
}
