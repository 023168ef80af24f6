/*
 * Sets the injectable fields of a TotalLossDialog once the dialog exists. injectMembers first
 * gives the fragment injector to the shared ActivityMembersInjector helper, then takes a
 * CouponPresenter from its provider and stores it through injectPresenter. Each call asks both
 * providers again, so their scoping decides whether a presenter is shared.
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
public final class TotalLossDialog_MembersInjector implements MembersInjector<TotalLossDialog> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<CouponPresenter> presenterProvider;

    public TotalLossDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<CouponPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TotalLossDialog> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<CouponPresenter> presenterProvider) {
        return new TotalLossDialog_MembersInjector(fragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(TotalLossDialog instance) {
        ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        // Runs after the base helper, so the presenter is set on a dialog whose fragment injector
        // is already in place.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TotalLossDialog instance, CouponPresenter presenter) {
        // A plain field write, so presenter must stay non-private and visible in this package.
        instance.presenter = presenter;
    }
}
