package com.valvidex.invest.modules.browser;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> provider;

    public BrowserActivity_MembersInjector(
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.provider = provider;
    }

    public static MembersInjector<BrowserActivity> create(
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new BrowserActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(BrowserActivity instance) {
        ActivityMembersInjector.injectFragmentInjector(instance, provider.get());
    }
}
