/*
 * Dagger members injector for ShowAliPayErrorDialog. It holds a provider of the
 * fragment-dispatching Android injector. Each injectMembers call takes an injector from that
 * provider and hands it, with the dialog, to FragmentMembersInjector.injectFragmentInjector.
 */
package com.valvidex.invest.modules.trade.dialog;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import javax.inject.Provider;

public final class ShowAliPayErrorDialog_MembersInjector implements dagger.MembersInjector<ShowAliPayErrorDialog> {
    private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childInjectorProvider;

    public ShowAliPayErrorDialog_MembersInjector(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
        this.childInjectorProvider = childInjectorProvider;
    }

    public static dagger.MembersInjector<ShowAliPayErrorDialog> create(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
        return new ShowAliPayErrorDialog_MembersInjector(childInjectorProvider);
    }

    @Override
    public void injectMembers(ShowAliPayErrorDialog instance) {
        // The injector is fetched from the provider on every call, not cached in this class, so
        // each injection uses what the provider returns then.
        FragmentMembersInjector.injectFragmentInjector(instance, childInjectorProvider.get());
    }
}
