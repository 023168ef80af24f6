/*
 * Fills a NewQuotationWebFragment's injected fields. The fragment dispatcher is pulled from the
 * stored provider on each injectMembers call and handed to FragmentMembersInjector, which sets it
 * on the fragment.
 */
package com.valvidex.invest.modules.browser;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewQuotationWebFragment_MembersInjector implements MembersInjector<NewQuotationWebFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public NewQuotationWebFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<NewQuotationWebFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new NewQuotationWebFragment_MembersInjector(fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(NewQuotationWebFragment instance) {
        // The dispatcher is the only member filled here, so anything else the fragment needs must
        // come from another route.
        FragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }
}
