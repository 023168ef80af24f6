package com.valvidex.invest.modules.browser;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class NewQuotationWebFragment_MembersInjector implements MembersInjector<NewQuotationWebFragment> {
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> provider;

    public NewQuotationWebFragment_MembersInjector(
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.provider = provider;
    }

    public static MembersInjector<NewQuotationWebFragment> create(
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new NewQuotationWebFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(NewQuotationWebFragment instance) {
        FragmentMembersInjector.injectFragmentInjector(instance, provider.get());
    }
}
