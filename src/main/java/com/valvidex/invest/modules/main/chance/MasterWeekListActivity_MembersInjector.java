package com.valvidex.invest.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import javax.inject.Provider;

/**
 * Injects only the fragment injector. MasterWeekListActivity gets no other members from this
 * injector.
 */
public final class MasterWeekListActivity_MembersInjector implements dagger.MembersInjector<MasterWeekListActivity> {
    private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector;

    public MasterWeekListActivity_MembersInjector(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> provider) {
        this.fragmentInjector = provider;
    }

    public static dagger.MembersInjector<MasterWeekListActivity> create(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> provider) {
        return new MasterWeekListActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MasterWeekListActivity masterWeekListActivity) {
        // The provider is queried on every injectMembers call, so each injected activity receives
        // whatever instance it supplies at that moment.
        ActivityMembersInjector.injectFragmentInjector(masterWeekListActivity, this.fragmentInjector.get());
    }
}
