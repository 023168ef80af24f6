/*
 * Static helper that sets BaseListFragment's package-private orderCheckPresenter field from
 * outside the fragment; it has no instances.
 */
package com.valvidex.invest.ui.order.view.list.base;

import com.valvidex.invest.component.trade.order.OrderCheckPresenter;

/**
 * Called by the generated *_MembersInjector of the follow-order list fragments.
 */
public final class BaseListFragmentInjector {
    private BaseListFragmentInjector() {
    }

    public static void injectOrderCheckPresenter(BaseListFragment instance, OrderCheckPresenter orderCheckPresenter) {
        // Sits in the fragment's package so it can write the package-private field directly.
        instance.orderCheckPresenter = orderCheckPresenter;
    }
}
