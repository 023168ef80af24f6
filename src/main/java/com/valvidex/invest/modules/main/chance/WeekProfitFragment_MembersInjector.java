/*
 * Dagger members injector for WeekProfitFragment that keeps two providers. injectMembers first
 * passes the fragment dispatching injector to FragmentMembersInjector, then assigns a
 * WeekProfitPresenter to the fragment's presenter field. The static injectPresenter does only that
 * field write, so it can be used without the providers.
 */
package com.valvidex.invest.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WeekProfitFragment_MembersInjector implements MembersInjector<WeekProfitFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<WeekProfitPresenter> presenterProvider;

    public WeekProfitFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<WeekProfitPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WeekProfitFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<WeekProfitPresenter> presenterProvider) {
        return new WeekProfitFragment_MembersInjector(fragmentInjectorProvider, presenterProvider);
    }

    /**
     * Writes the field directly, so presenter must be visible from this package.
     */
    public static void injectPresenter(WeekProfitFragment weekProfitFragment, WeekProfitPresenter weekProfitPresenter) {
        weekProfitFragment.presenter = weekProfitPresenter;
    }

    @Override
    public void injectMembers(WeekProfitFragment weekProfitFragment) {
        // Both providers are read on every call, the injector first and the presenter second.
        // Whether they yield new objects depends on each provider's scoping.
        FragmentMembersInjector.injectFragmentInjector(weekProfitFragment, this.fragmentInjectorProvider.get());
        injectPresenter(weekProfitFragment, this.presenterProvider.get());
    }
}
