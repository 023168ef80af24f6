package com.valvidex.invest.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import javax.inject.Provider;

/**
 * Injects the fragment injector first, then the presenter, into WeekProfitFragment.
 */
public final class WeekProfitFragment_MembersInjector implements dagger.MembersInjector<WeekProfitFragment> {
    private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<WeekProfitPresenter> presenterProvider;

    public WeekProfitFragment_MembersInjector(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> provider, Provider<WeekProfitPresenter> provider2) {
        this.fragmentInjector = provider;
        this.presenterProvider = provider2;
    }

    public static dagger.MembersInjector<WeekProfitFragment> create(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> provider, Provider<WeekProfitPresenter> provider2) {
        return new WeekProfitFragment_MembersInjector(provider, provider2);
    }

    /**
     * Writes the field directly, so WeekProfitFragment.presenter must not be private.
     */
    public static void injectPresenter(WeekProfitFragment weekProfitFragment, WeekProfitPresenter weekProfitPresenter) {
        weekProfitFragment.presenter = weekProfitPresenter;
    }

    @Override
    public void injectMembers(WeekProfitFragment weekProfitFragment) {
        FragmentMembersInjector.injectFragmentInjector(weekProfitFragment, this.fragmentInjector.get());
        // The presenter provider is asked on each injectMembers call. Any reuse across fragments
        // depends on that provider's scope.
        injectPresenter(weekProfitFragment, this.presenterProvider.get());
    }
}
