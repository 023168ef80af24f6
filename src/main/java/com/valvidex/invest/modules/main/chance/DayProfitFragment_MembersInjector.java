/*
 * Sets DayProfitFragment's injected fields from Dagger providers. injectMembers hands the fragment
 * injector to the base fragment through FragmentMembersInjector, then assigns the presenter. Each
 * provider is asked once per call, and presenter must stay non-private for the direct assignment.
 */
package com.valvidex.invest.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DayProfitFragment_MembersInjector implements MembersInjector<DayProfitFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<DayProfitPresenter> presenterProvider;

    public DayProfitFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<DayProfitPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DayProfitFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<DayProfitPresenter> presenterProvider) {
        return new DayProfitFragment_MembersInjector(fragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(DayProfitFragment dayProfitFragment) {
        FragmentMembersInjector.injectFragmentInjector(dayProfitFragment, this.fragmentInjectorProvider.get());
        // The presenter provider itself needs this fragment, so this fragment instance must be
        // available to the component by now.
        dayProfitFragment.presenter = this.presenterProvider.get();
    }
}
