/*
 * Sets the injectable fields of a NewUserCouponDialog once the dialog exists. injectMembers hands
 * the fragment injector to the shared ActivityMembersInjector helper first, then stores an
 * OrderCheckPresenter and an OrderController, each taken fresh from its provider. The two static
 * inject methods can also be called alone to set a single field without any provider.
 */
package com.valvidex.invest.modules.activites.coupon;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;
import com.valvidex.invest.component.trade.order.OrderCheckPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the new-user coupon dialog's injected members: the fragment injector through the base
 * class helper, the contract check and the order controller.
 */
public final class NewUserCouponDialog_MembersInjector implements MembersInjector<NewUserCouponDialog> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<OrderCheckPresenter> presenterProvider;
    /**
     * Yields the OrderController whose callbacks report prices, follow rates and order results
     * back to a NewUserCouponDialog.
     */
    private final Provider<OrderController> tradeControllerProvider;

    public NewUserCouponDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<OrderCheckPresenter> presenterProvider,
            Provider<OrderController> tradeControllerProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.tradeControllerProvider = tradeControllerProvider;
    }

    public static MembersInjector<NewUserCouponDialog> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<OrderCheckPresenter> presenterProvider,
            Provider<OrderController> tradeControllerProvider) {
        return new NewUserCouponDialog_MembersInjector(fragmentInjectorProvider, presenterProvider, tradeControllerProvider);
    }

    @Override
    public void injectMembers(NewUserCouponDialog instance) {
        ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        // Both calls ask their providers again, so an unscoped binding gives this dialog its own
        // presenter and controller.
        injectPresenter(instance, presenterProvider.get());
        injectTradeController(instance, tradeControllerProvider.get());
    }

    public static void injectPresenter(NewUserCouponDialog instance, OrderCheckPresenter presenter) {
        // Written directly, so presenter must remain non-private and in this package.
        instance.presenter = presenter;
    }

    public static void injectTradeController(NewUserCouponDialog instance, OrderController tradeController) {
        // Written directly, so tradeController must remain non-private and in this package.
        instance.tradeController = tradeController;
    }
}
