/*
 * Dagger members injector for MasterWeekListActivity. It holds one provider of the fragment
 * dispatching injector. On each injectMembers call it gets an injector from that provider and
 * passes it, with the activity, to ActivityMembersInjector.injectFragmentInjector. create is a
 * static shortcut for the constructor.
 */
package com.valvidex.invest.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MasterWeekListActivity_MembersInjector implements MembersInjector<MasterWeekListActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public MasterWeekListActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<MasterWeekListActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new MasterWeekListActivity_MembersInjector(fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(MasterWeekListActivity masterWeekListActivity) {
        // The provider is read on every call rather than once at construction, so whether each
        // activity gets the same injector depends on the provider's own scoping.
        ActivityMembersInjector.injectFragmentInjector(masterWeekListActivity, this.fragmentInjectorProvider.get());
    }
}
