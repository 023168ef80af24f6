package com.valvidex.invest.modules.service;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.android.DispatchingAndroidInjector;

import h.g_2;

import javax.inject.Provider;

/**
 * Hands ServiceActivity its child fragment injector; the provider is read again on every
 * injectMembers call.
 */
public final class ServiceActivity_MembersInjector implements g_2<ServiceActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    
    public ServiceActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
        this.childFragmentInjector = childFragmentInjector;
    }
    
    public static g_2<ServiceActivity> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
        return new ServiceActivity_MembersInjector(childFragmentInjector);
    }
    
    @Override
    public void injectMembers(ServiceActivity instance) {
        ActivityMembersInjector.injectFragmentInjector(instance, this.childFragmentInjector.get());
    }
}
