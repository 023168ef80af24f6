/*
 * Injects the activity's dependencies: the fragment injector through the base-class helper and the
 * presenter into its package-visible field. Each one is pulled from its provider at injection
 * time.
 */
package com.valvidex.invest.modules.account.realname.authentication;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RealNameAuthenticationActivity_MembersInjector implements MembersInjector<RealNameAuthenticationActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>>
            fragmentInjector;

    private final Provider<RealNameAuthenticationPresenter> presenterProvider;

    public RealNameAuthenticationActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentInjector,
            Provider<RealNameAuthenticationPresenter> presenterProvider) {
        this.fragmentInjector = fragmentInjector;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RealNameAuthenticationActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentInjector,
            Provider<RealNameAuthenticationPresenter> presenterProvider) {
        return new RealNameAuthenticationActivity_MembersInjector(fragmentInjector, presenterProvider);
    }

    /**
     * Static, so a presenter can be assigned without building an injector. It needs the activity
     * field to stay non-private within this package.
     */
    public static void injectPresenter(RealNameAuthenticationActivity instance,
                                       RealNameAuthenticationPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The fragment injector is set before the presenter. Each provider's get() runs on every call,
     * so the provider's scoping decides whether instances are shared.
     */
    @Override
    public void injectMembers(RealNameAuthenticationActivity instance) {
        ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector.get());
        injectPresenter(instance, presenterProvider.get());
    }
}
