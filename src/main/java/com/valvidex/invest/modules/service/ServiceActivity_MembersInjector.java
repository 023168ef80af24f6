/*
 * Implements Dagger's MembersInjector for ServiceActivity. Each injectMembers call takes a
 * fragment-dispatching injector from the provider and hands it, with the activity, to
 * ActivityMembersInjector.injectFragmentInjector.
 */
package com.valvidex.invest.modules.service;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    
    public ServiceActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
        this.childFragmentInjector = childFragmentInjector;
    }
    
    public static MembersInjector<ServiceActivity> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
        return new ServiceActivity_MembersInjector(childFragmentInjector);
    }
    
    @Override
    public void injectMembers(ServiceActivity instance) {
        // Nothing else on ServiceActivity is injected here.
        ActivityMembersInjector.injectFragmentInjector(instance, this.childFragmentInjector.get());
    }
}
