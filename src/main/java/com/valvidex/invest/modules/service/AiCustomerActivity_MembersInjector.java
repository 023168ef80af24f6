/*
 * Implements Dagger's MembersInjector for AiCustomerActivity. It keeps a provider of the
 * fragment-dispatching injector; on each injectMembers call it takes one from that provider and
 * passes it, with the activity, to ActivityMembersInjector.injectFragmentInjector.
 */
package com.valvidex.invest.modules.service;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AiCustomerActivity_MembersInjector implements MembersInjector<AiCustomerActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    
    public AiCustomerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
        this.childFragmentInjector = childFragmentInjector;
    }
    
    public static MembersInjector<AiCustomerActivity> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
        return new AiCustomerActivity_MembersInjector(childFragmentInjector);
    }
    
    @Override
    public void injectMembers(AiCustomerActivity instance) {
        // The provider is read at injection time, not when this injector is built.
        ActivityMembersInjector.injectFragmentInjector(instance, this.childFragmentInjector.get());
    }
}
