/*
 * Implements Dagger's Factory for AiCustomerPresenter. get reads an ApiService and an
 * AiCustomerFragment from the providers and constructs a presenter from them, so each get call
 * yields a new instance.
 */
package com.valvidex.invest.modules.service;

import com.valvidex.invest.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiCustomerPresenter_Factory implements Factory<AiCustomerPresenter> {
    private final Provider<ApiService> apiProvider;
    
    private final Provider<AiCustomerFragment> fragmentProvider;
    
    public AiCustomerPresenter_Factory(Provider<ApiService> apiProvider, Provider<AiCustomerFragment> fragmentProvider) {
        this.apiProvider = apiProvider;
        this.fragmentProvider = fragmentProvider;
    }
    
    @Override
    public AiCustomerPresenter get() {
        return provideInstance(this.apiProvider, this.fragmentProvider);
    }
    
    public static AiCustomerPresenter provideInstance(Provider<ApiService> apiProvider, Provider<AiCustomerFragment> fragmentProvider) {
        return new AiCustomerPresenter(apiProvider.get(), fragmentProvider.get());
    }
    
    /**
     * Only stores the providers; nothing is read from them until get is called.
     */
    public static AiCustomerPresenter_Factory create(Provider<ApiService> apiProvider, Provider<AiCustomerFragment> fragmentProvider) {
        return new AiCustomerPresenter_Factory(apiProvider, fragmentProvider);
    }
    
    /**
     * Skips the providers, for callers that already hold both values.
     */
    public static AiCustomerPresenter newInstance(ApiService api, AiCustomerFragment view) {
        return new AiCustomerPresenter(api, view);
    }
}
