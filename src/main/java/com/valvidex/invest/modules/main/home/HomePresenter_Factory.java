/*
 * Supplies HomePresenter to Dagger from providers for the main, quotation, social and trade APIs
 * and for the home fragment. get builds a fresh presenter on every call through provideInstance,
 * so nothing is cached here and any sharing has to come from the providers' own scope. newInstance
 * bypasses the providers for callers that already hold the instances.
 */
package com.valvidex.invest.modules.main.home;

import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.QuotationApi;
import com.valvidex.invest.net.TradeApi;
import com.syw.social.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds HomePresenter from five providers, one per constructor parameter, passed in the same
 * order.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Feeds the constructor's first parameter; field names do not follow the types, e.g.
   * priceApiProvider carries QuotationApi.
   */
  private final Provider<ApiService> mainApiProvider;

  private final Provider<QuotationApi> priceApiProvider;

  private final Provider<SocialApi> socialApiProvider;

  private final Provider<TradeApi> tradeApiProvider;

  /**
   * The fragment the presenter will work with; like the other providers, it is resolved anew on
   * each get.
   */
  private final Provider<HomeFragment> fragmentProvider;

  public HomePresenter_Factory(Provider<ApiService> mainApiProvider,
      Provider<QuotationApi> priceApiProvider, Provider<SocialApi> socialApiProvider,
      Provider<TradeApi> tradeApiProvider, Provider<HomeFragment> fragmentProvider) {
    this.mainApiProvider = mainApiProvider;
    this.priceApiProvider = priceApiProvider;
    this.socialApiProvider = socialApiProvider;
    this.tradeApiProvider = tradeApiProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomePresenter get() {
    // Delegates so get and any static caller build presenters the same way.
    return provideInstance(mainApiProvider, priceApiProvider, socialApiProvider, tradeApiProvider, fragmentProvider);
  }

  public static HomePresenter_Factory create(Provider<ApiService> mainApiProvider,
      Provider<QuotationApi> priceApiProvider, Provider<SocialApi> socialApiProvider,
      Provider<TradeApi> tradeApiProvider, Provider<HomeFragment> fragmentProvider) {
    return new HomePresenter_Factory(mainApiProvider, priceApiProvider, socialApiProvider, tradeApiProvider, fragmentProvider);
  }

  /**
   * Builds the presenter directly from already resolved instances, without going through the
   * providers.
   */
  public static HomePresenter newInstance(ApiService mainApi, QuotationApi priceApi, SocialApi socialApi,
      TradeApi tradeApi, HomeFragment fragment) {
    // Argument order must match HomePresenter's constructor exactly; swapping two parameters of
    // different types would not compile, but the order here is the only link.
    return new HomePresenter(mainApi, priceApi, socialApi, tradeApi, fragment);
  }

  public static HomePresenter provideInstance(Provider<ApiService> mainApiProvider,
      Provider<QuotationApi> priceApiProvider, Provider<SocialApi> socialApiProvider,
      Provider<TradeApi> tradeApiProvider, Provider<HomeFragment> fragmentProvider) {
    // Providers are resolved in constructor parameter order, once for each presenter built.
    return new HomePresenter(mainApiProvider.get(), priceApiProvider.get(), socialApiProvider.get(), tradeApiProvider.get(), fragmentProvider.get());
  }
}
