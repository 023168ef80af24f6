/*
 * A Dagger members injector for PhoneVerifyActivity. It holds one provider per injected member,
 * and injectMembers fills them in a fixed order. The base activity's fragment injector comes
 * first, through ActivityMembersInjector, then the ApiService and the SmsCodePresenter. The static
 * inject methods write the activity's package-private fields directly. This works only because
 * this class sits in the same package.
 */
package com.valvidex.invest.modules.account.security.phoneVerify;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.common.sms.code.SmsCodePresenter;
import com.valvidex.invest.net.ApiService;
import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills PhoneVerifyActivity's injected fields: the base fragment injector, the ApiService and the
 * SMS presenter (built for this activity as its SmsCodeContract.View).
 */
public final class PhoneVerifyActivity_MembersInjector implements MembersInjector<PhoneVerifyActivity> {
    /**
     * Feeds the fragment injector that the base activity declares, not a field of
     * PhoneVerifyActivity itself.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<SmsCodePresenter> smsPresenterProvider;

    public PhoneVerifyActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
                                               Provider<ApiService> apiServiceProvider,
                                               Provider<SmsCodePresenter> smsPresenterProvider) {
        this.fragmentInjector = fragmentInjector;
        this.apiServiceProvider = apiServiceProvider;
        this.smsPresenterProvider = smsPresenterProvider;
    }

    public static MembersInjector<PhoneVerifyActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
                                                              Provider<ApiService> apiServiceProvider,
                                                              Provider<SmsCodePresenter> smsPresenterProvider) {
        return new PhoneVerifyActivity_MembersInjector(fragmentInjector, apiServiceProvider, smsPresenterProvider);
    }

    /**
     * Assigns the field directly, which requires apiService to stay non-private.
     */
    public static void injectApiService(PhoneVerifyActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectSmsPresenter(PhoneVerifyActivity instance, SmsCodePresenter smsPresenter) {
        instance.smsPresenter = smsPresenter;
    }

    @Override
    public void injectMembers(PhoneVerifyActivity instance) {
        // Each provider's get is called on every injection, so each activity receives whatever
        // instance the provider hands out for that call.
        ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector.get());
        injectApiService(instance, apiServiceProvider.get());
        injectSmsPresenter(instance, smsPresenterProvider.get());
    }
}
