/*
 * Fills a WebViewFragment's injected fields in two steps. First the fragment dispatcher goes
 * through FragmentMembersInjector, then the presenter is taken from its provider and written
 * straight to the fragment's package-visible field. Both providers are called once on every
 * injectMembers call, so scoping decides whether instances are shared.
 */
package com.valvidex.invest.modules.browser;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.mvp.ui.web.WebViewPresenter;
import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<WebViewPresenter> presenterProvider;

    public WebViewFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<WebViewPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WebViewFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<WebViewPresenter> presenterProvider) {
        return new WebViewFragment_MembersInjector(fragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(WebViewFragment instance) {
        FragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        // The presenter is set after the dispatcher. The fragment's presenter field is null until
        // this line runs.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static and public so the presenter can be assigned without building an injector. It works
     * only because presenter is package-private in WebViewFragment.
     */
    public static void injectPresenter(
            WebViewFragment instance, WebViewPresenter presenter) {
        instance.presenter = presenter;
    }
}
