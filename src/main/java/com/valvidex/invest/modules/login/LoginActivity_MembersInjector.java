/*
 * Fills a LoginActivity's injected fields from three providers when Dagger calls injectMembers.
 * The fragment injector goes through the shared ActivityMembersInjector helper. The login
 * presenter and the SMS-code presenter are written straight into the activity's loginPresenter and
 * smsPresenter fields, so those fields must be reachable from this package.
 */
package com.valvidex.invest.modules.login;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.common.sms.code.SmsCodePresenter;
import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private final Provider<LoginPresenter> presenterProvider;

    private final Provider<SmsCodePresenter> serviceProvider;

    public LoginActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
                                         Provider<LoginPresenter> presenterProvider,
                                         Provider<SmsCodePresenter> serviceProvider) {
        this.fragmentInjector = fragmentInjector;
        this.presenterProvider = presenterProvider;
        this.serviceProvider = serviceProvider;
    }


    public static MembersInjector<LoginActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
                                                        Provider<LoginPresenter> presenterProvider,
                                                        Provider<SmsCodePresenter> serviceProvider) {
        return new LoginActivity_MembersInjector(fragmentInjector,
                presenterProvider, serviceProvider);
    }


    /**
     * Writes the field directly and can be called on its own, outside injectMembers, to set just
     * the presenter.
     */
    public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.loginPresenter = presenter;
    }


    public static void injectService(LoginActivity instance, SmsCodePresenter service) {
        instance.smsPresenter = service;
    }

    /**
     * Each provider is asked once per call, so whether the activity gets a shared or a fresh
     * instance depends on that provider's scope. The base fragment injector is set before the two
     * presenters.
     */
    @Override
    public void injectMembers(LoginActivity instance) {
        ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector.get());
        injectPresenter(instance, presenterProvider.get());
        injectService(instance, serviceProvider.get());
    }
}
