/*
 * Dagger members injector for OrderSuccessDialog. It keeps a provider of the fragment-dispatching
 * Android injector. On each injectMembers call it takes an injector from that provider and passes
 * it, with the dialog, to the ActivityMembersInjector helper's injectFragmentInjector.
 */
package com.valvidex.invest.modules.trade.dialog;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import javax.inject.Provider;

public final class OrderSuccessDialog_MembersInjector implements dagger.MembersInjector<OrderSuccessDialog> {
    private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childInjectorProvider;

    public OrderSuccessDialog_MembersInjector(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
        this.childInjectorProvider = childInjectorProvider;
    }

    public static dagger.MembersInjector<OrderSuccessDialog> create(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
        return new OrderSuccessDialog_MembersInjector(childInjectorProvider);
    }

    @Override
    public void injectMembers(OrderSuccessDialog instance) {
        // The provider is asked at injection time, not at construction, so each injection receives
        // whatever instance the provider supplies at that moment.
        ActivityMembersInjector.injectFragmentInjector(instance, childInjectorProvider.get());
    }
}
