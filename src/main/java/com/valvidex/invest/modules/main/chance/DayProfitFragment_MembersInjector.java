package com.valvidex.invest.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import javax.inject.Provider;

public final class DayProfitFragment_MembersInjector implements dagger.MembersInjector<DayProfitFragment> {
    private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<DayProfitPresenter> presenterProvider;

    public DayProfitFragment_MembersInjector(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> provider, Provider<DayProfitPresenter> provider2) {
        this.fragmentInjector = provider;
        this.presenterProvider = provider2;
    }

    public static dagger.MembersInjector<DayProfitFragment> create(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> provider, Provider<DayProfitPresenter> provider2) {
        return new DayProfitFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(DayProfitFragment dayProfitFragment) {
        FragmentMembersInjector.injectFragmentInjector(dayProfitFragment, this.fragmentInjector.get());
        dayProfitFragment.presenter = this.presenterProvider.get();
    }
}
