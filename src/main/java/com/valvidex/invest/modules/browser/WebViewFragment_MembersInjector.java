package com.valvidex.invest.modules.browser;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.mvp.ui.web.WebViewPresenter;
import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

    private final javax.inject.Provider<WebViewPresenter> presenterProvider;

    public WebViewFragment_MembersInjector(
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
            javax.inject.Provider<WebViewPresenter> presenterProvider) {
        this.childInjectorProvider = childInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WebViewFragment> create(
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
            javax.inject.Provider<WebViewPresenter> presenterProvider) {
        return new WebViewFragment_MembersInjector(childInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(WebViewFragment instance) {
        FragmentMembersInjector.injectFragmentInjector(instance, childInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            WebViewFragment instance, WebViewPresenter presenter) {
        instance.presenter = presenter;
    }
}
