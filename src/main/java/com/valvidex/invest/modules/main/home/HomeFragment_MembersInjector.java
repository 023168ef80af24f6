package com.valvidex.invest.modules.main.home;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.component.trade.order.OrderCheckPresenter;
import com.syw.base.app.FragmentMembersInjector;

import javax.inject.Provider;

/**
 * Injects HomeFragment in this order: fragment injector, presenter, event dispatcher.
 */
public final class HomeFragment_MembersInjector implements dagger.MembersInjector<HomeFragment> {
    private final Provider<OrderCheckPresenter> eventDispatcherProvider;
    private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<HomePresenter> presenterProvider;

    /**
     * The argument order differs from the field order: provider2 is the presenter and provider3 is
     * the event dispatcher. Swapping them breaks nothing at compile time only if both types match,
     * which they do not.
     */
    public HomeFragment_MembersInjector(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> provider, Provider<HomePresenter> provider2, Provider<OrderCheckPresenter> provider3) {
        this.fragmentInjector = provider;
        this.presenterProvider = provider2;
        this.eventDispatcherProvider = provider3;
    }

    public static dagger.MembersInjector<HomeFragment> create(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> provider, Provider<HomePresenter> provider2, Provider<OrderCheckPresenter> provider3) {
        return new HomeFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Both setters write package-visible fields directly, so those HomeFragment fields must not be
     * private.
     */
    public static void injectEventDispatcher(HomeFragment homeFragment, OrderCheckPresenter eventDispatcher) {
        homeFragment.eventDispatcher = eventDispatcher;
    }

    public static void injectPresenter(HomeFragment homeFragment, HomePresenter homePresenter) {
        homeFragment.presenter = homePresenter;
    }

    @Override
    public void injectMembers(HomeFragment homeFragment) {
        FragmentMembersInjector.injectFragmentInjector(homeFragment, this.fragmentInjector.get());
        injectPresenter(homeFragment, this.presenterProvider.get());
        injectEventDispatcher(homeFragment, this.eventDispatcherProvider.get());
    }
}
