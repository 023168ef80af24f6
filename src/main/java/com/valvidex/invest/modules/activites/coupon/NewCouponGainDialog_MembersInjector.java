/*
 * Sets the injectable fields of a NewCouponGainDialog once the dialog exists. injectMembers first
 * hands the fragment injector to the shared ActivityMembersInjector helper, then takes a
 * CouponPresenter from its provider and stores it through injectPresenter. Both providers are
 * asked again on every call, so their scoping decides whether instances are shared.
 */
package com.valvidex.invest.modules.activites.coupon;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the popup's injected members: the fragment injector through the base class helper, then
 * the coupon presenter.
 */
public final class NewCouponGainDialog_MembersInjector implements MembersInjector<NewCouponGainDialog> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<CouponPresenter> presenterProvider;

    public NewCouponGainDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<CouponPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewCouponGainDialog> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<CouponPresenter> presenterProvider) {
        return new NewCouponGainDialog_MembersInjector(fragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(NewCouponGainDialog instance) {
        ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        // Runs after the base helper, so the presenter lands on a dialog whose fragment injector
        // is already set.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(NewCouponGainDialog instance, CouponPresenter presenter) {
        // A plain field write, so presenter must stay non-private and visible in this package.
        instance.presenter = presenter;
    }
}
