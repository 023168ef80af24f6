/*
 * Lets WebViewFragment itself be injected wherever WebViewContract.View is required, scoped to the
 * fragment.
 */
package com.valvidex.invest.modules.browser;

import com.valvidex.invest.mvp.ui.web.WebViewContract;
import com.syw.base.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class WebViewModule {

    @FragmentScope
    @Provides
    static WebViewContract.View provideView(WebViewFragment fragment) {
        return fragment;
    }
}
