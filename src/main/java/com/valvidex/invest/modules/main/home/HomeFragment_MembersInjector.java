/*
 * Dagger members injector for HomeFragment. injectMembers fills three dependencies from its
 * providers in a fixed order: the fragment dispatching injector through FragmentMembersInjector,
 * then the HomePresenter, then the OrderCheckPresenter kept as the event dispatcher. The static
 * injectPresenter and injectEventDispatcher each do one field write and can be used without the
 * providers.
 */
package com.valvidex.invest.modules.main.home;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.component.trade.order.OrderCheckPresenter;
import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<OrderCheckPresenter> eventDispatcherProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<HomePresenter> presenterProvider;

    /**
     * The argument order differs from the field order: the presenter comes before the event
     * dispatcher, as in injectMembers.
     */
    public HomeFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<HomePresenter> presenterProvider, Provider<OrderCheckPresenter> eventDispatcherProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<HomePresenter> presenterProvider, Provider<OrderCheckPresenter> eventDispatcherProvider) {
        return new HomeFragment_MembersInjector(fragmentInjectorProvider, presenterProvider, eventDispatcherProvider);
    }

    /**
     * Writes the package-visible field directly. HomeFragment.forwardToPresenter reads it, so it
     * must be set before any coupon check is forwarded.
     */
    public static void injectEventDispatcher(HomeFragment homeFragment, OrderCheckPresenter eventDispatcher) {
        homeFragment.eventDispatcher = eventDispatcher;
    }

    public static void injectPresenter(HomeFragment homeFragment, HomePresenter homePresenter) {
        homeFragment.presenter = homePresenter;
    }

    @Override
    public void injectMembers(HomeFragment homeFragment) {
        // Every provider is read once per injectMembers call, so scoping inside the providers
        // decides whether instances are shared.
        FragmentMembersInjector.injectFragmentInjector(homeFragment, this.fragmentInjectorProvider.get());
        injectPresenter(homeFragment, this.presenterProvider.get());
        injectEventDispatcher(homeFragment, this.eventDispatcherProvider.get());
    }
}
