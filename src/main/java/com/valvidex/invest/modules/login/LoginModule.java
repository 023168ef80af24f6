/*
 * Binds LoginActivity as both the login view and the SMS-code view within activity scope; the
 * static provides methods return the activity itself.
 */
package com.valvidex.invest.modules.login;

import com.valvidex.invest.common.sms.code.SmsCodeContract;
import com.syw.base.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LoginModule {

    @Provides
    @ActivityScope
    static LoginContract.View provideLoginView(LoginActivity loginActivity) {
        return loginActivity;
    }

    @Provides
    @ActivityScope
    static SmsCodeContract.View provideSubView(LoginActivity loginActivity) {
        return loginActivity;
    }
}
