package com.valvidex.invest.modules.trade.dialog;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import javax.inject.Provider;

/**
 * Members injector for OrderSuccessDialog, which hands the dialog to ActivityMembersInjector
 * together with the child injector.
 */
public final class OrderSuccessDialog_MembersInjector implements h.g_2<OrderSuccessDialog> {
    private final Provider<dagger.android.j_2<Fragment>> childInjectorProvider;

    public OrderSuccessDialog_MembersInjector(Provider<dagger.android.j_2<Fragment>> childInjectorProvider) {
        this.childInjectorProvider = childInjectorProvider;
    }

    public static h.g_2<OrderSuccessDialog> create(Provider<dagger.android.j_2<Fragment>> childInjectorProvider) {
        return new OrderSuccessDialog_MembersInjector(childInjectorProvider);
    }

    @Override
    public void injectMembers(OrderSuccessDialog instance) {
        // The provider is read on each injectMembers call, not in the constructor, so every
        // injection gets the provider's current value.
        ActivityMembersInjector.injectFragmentInjector(instance, childInjectorProvider.get());
    }
}
