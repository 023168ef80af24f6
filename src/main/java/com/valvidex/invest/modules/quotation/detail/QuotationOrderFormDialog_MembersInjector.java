/*
 * Fills the injected fields of a QuotationOrderFormDialog after it is constructed. injectMembers
 * first sets the fragment injector through ActivityMembersInjector. It then assigns
 * orderSubmitPresenter from its provider. Every call draws a value from each provider, and whether
 * that is a new object depends on the providers' scope.
 */
package com.valvidex.invest.modules.quotation.detail;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuotationOrderFormDialog_MembersInjector implements MembersInjector<QuotationOrderFormDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OrderSubmitPresenter> orderSubmitPresenterProvider;

  public QuotationOrderFormDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrderSubmitPresenter> orderSubmitPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.orderSubmitPresenterProvider = orderSubmitPresenterProvider;
  }

  public static MembersInjector<QuotationOrderFormDialog> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrderSubmitPresenter> orderSubmitPresenterProvider) {
    return new QuotationOrderFormDialog_MembersInjector(fragmentInjectorProvider, orderSubmitPresenterProvider);
  }

  @Override
  public void injectMembers(QuotationOrderFormDialog instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectOrderSubmitPresenter(instance, orderSubmitPresenterProvider.get());
  }

  public static void injectOrderSubmitPresenter(QuotationOrderFormDialog instance, OrderSubmitPresenter orderSubmitPresenter) {
    // The field is assigned directly, so orderSubmitPresenter in the dialog must not be private.
    instance.orderSubmitPresenter = orderSubmitPresenter;
  }
}
