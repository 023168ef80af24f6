/*
 * Produces WebViewContract.View on request. It gets a fragment from the provider, passes it to
 * WebViewModule.provideView, and rejects a null result, because the provider method is not marked
 * nullable.
 */
package com.valvidex.invest.modules.browser;

import com.valvidex.invest.mvp.ui.web.WebViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewModule_ProvideViewFactory implements Factory<WebViewContract.View> {
    private final Provider<WebViewFragment> fragmentProvider;

    public WebViewModule_ProvideViewFactory(Provider<WebViewFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static WebViewModule_ProvideViewFactory create(
            Provider<WebViewFragment> fragmentProvider) {
        return new WebViewModule_ProvideViewFactory(fragmentProvider);
    }

    @Override
    public WebViewContract.View get() {
        // Takes a fresh fragment from the provider on every get(). Any reuse depends on how that
        // provider is scoped.
        return proxyProvideView(fragmentProvider);
    }

    public static WebViewContract.View proxyProvideView(Provider<WebViewFragment> fragmentProvider) {
        return provideViewInstance(fragmentProvider.get());
    }

    public static WebViewContract.View provideViewInstance(WebViewFragment fragment) {
        // Throws NullPointerException with this message if provideView returns null, so consumers
        // never receive a null view.
        return Preconditions.checkNotNull(
                WebViewModule.provideView(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
