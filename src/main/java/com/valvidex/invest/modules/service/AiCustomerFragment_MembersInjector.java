/*
 * Implements Dagger's MembersInjector for AiCustomerFragment. injectMembers first sets the
 * fragment-dispatching injector through FragmentMembersInjector and then sets the presenter,
 * taking each from its provider at that moment.
 */
package com.valvidex.invest.modules.service;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AiCustomerFragment_MembersInjector implements MembersInjector<AiCustomerFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    
    private final Provider<AiCustomerPresenter> presenterProvider;
    
    public AiCustomerFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<AiCustomerPresenter> presenterProvider) {
        this.childFragmentInjector = childFragmentInjector;
        this.presenterProvider = presenterProvider;
    }
    
    /**
     * Builds an injector around the two providers without reading from them.
     */
    public static MembersInjector<AiCustomerFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<AiCustomerPresenter> presenterProvider) {
        return new AiCustomerFragment_MembersInjector(childFragmentInjector, presenterProvider);
    }
    
    @Override
    public void injectMembers(AiCustomerFragment instance) {
        FragmentMembersInjector.injectFragmentInjector(instance, this.childFragmentInjector.get());
        // Takes a presenter from its provider on every injection, after the fragment injector has
        // been set.
        injectPresenter(instance, this.presenterProvider.get());
    }
    
    public static void injectPresenter(AiCustomerFragment instance, AiCustomerPresenter presenter) {
        // Writes the field directly, so presenter in AiCustomerFragment has to stay non-private
        // and in this package.
        instance.presenter = presenter;
    }
}
