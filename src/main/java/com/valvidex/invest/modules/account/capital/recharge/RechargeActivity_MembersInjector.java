/*
 * Dagger members injector for RechargeActivity, holding one provider per injected member and
 * reading both only when injectMembers runs.
 */
package com.valvidex.invest.modules.account.capital.recharge;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the recharge screen's injected members: the fragment injector through the base class
 * helper, then the presenter.
 */
public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<RechargePresenter> presenterProvider;

    public RechargeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<RechargePresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RechargeActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<RechargePresenter> presenterProvider) {
        return new RechargeActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(RechargeActivity instance) {
        ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        // Each provider is read at this point, so the presenter is obtained per injection rather
        // than when this injector is built.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Public and static so a presenter can be set without a provider; it writes the field
     * directly, so RechargeActivity.presenter must stay visible within this package.
     */
    public static void injectPresenter(RechargeActivity instance, RechargePresenter presenter) {
        instance.presenter = presenter;
    }
}
