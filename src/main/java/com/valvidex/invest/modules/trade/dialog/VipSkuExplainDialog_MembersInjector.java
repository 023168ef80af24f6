/*
 * Dagger members injector for VipSkuExplainDialog. It stores a provider of the
 * fragment-dispatching Android injector. Each injectMembers call takes an injector from it and
 * passes it, with the dialog, to FragmentMembersInjector.injectFragmentInjector.
 */
package com.valvidex.invest.modules.trade.dialog;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import javax.inject.Provider;

public final class VipSkuExplainDialog_MembersInjector implements dagger.MembersInjector<VipSkuExplainDialog> {
    private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childInjectorProvider;

    public VipSkuExplainDialog_MembersInjector(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
        this.childInjectorProvider = childInjectorProvider;
    }

    public static dagger.MembersInjector<VipSkuExplainDialog> create(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
        return new VipSkuExplainDialog_MembersInjector(childInjectorProvider);
    }

    @Override
    public void injectMembers(VipSkuExplainDialog instance) {
        // The provider is consulted at injection time, not when this injector is created, so each
        // call gets the provider's current instance.
        FragmentMembersInjector.injectFragmentInjector(instance, childInjectorProvider.get());
    }
}
