/*
 * Fills a BrowserActivity's injected fields. Each injectMembers call takes the fragment dispatcher
 * from its provider and passes it to the shared ActivityMembersInjector helper, which does the
 * assignment.
 */
package com.valvidex.invest.modules.browser;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public BrowserActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<BrowserActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new BrowserActivity_MembersInjector(fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BrowserActivity instance) {
        // get() runs on every injection, so whether activities share one dispatcher depends on how
        // the provider is scoped, not on this class.
        ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }
}
