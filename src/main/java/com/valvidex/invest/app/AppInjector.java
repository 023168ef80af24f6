/*
 * Copies ten dependencies into an App instance. The constructor only stores their providers;
 * injectMembers later calls get() on each and writes the result into App's fields through the
 * static injectX helpers. Those fields are assigned directly from another class, so App must keep
 * them non-private, and App is named without an import, so it sits in this package. create is the
 * entry point and returns the same object typed as MembersInjector<App>. Fields are filled one
 * after another, so App code must not rely on them before injectMembers returns.
 */
package com.valvidex.invest.app;

import android.app.Activity;

import com.valvidex.invest.service.AccountService;
import com.valvidex.invest.service.ConfigService;
import com.valvidex.invest.service.FeedService;
import com.valvidex.invest.service.MarketService;
import com.valvidex.invest.service.OrderService;
import com.valvidex.invest.service.PushService;
import com.valvidex.invest.service.SessionStore;
import com.valvidex.invest.service.TradeService;
import com.valvidex.invest.service.WalletService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds providers, not instances, so one injector can serve several App objects and each run asks
 * every provider again; whether that yields fresh objects depends on each provider's scoping.
 */
public final class AppInjector implements MembersInjector<App> {
    /**
     * Supplies the DispatchingAndroidInjector stored in App.activityInjector.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    /**
     * The providers below map one-to-one to App fields of the same name.
     */
    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<TradeService> tradeServiceProvider;

    private final Provider<WalletService> walletServiceProvider;

    private final Provider<MarketService> marketServiceProvider;

    private final Provider<AccountService> accountServiceProvider;

    private final Provider<OrderService> orderServiceProvider;

    private final Provider<PushService> pushServiceProvider;

    private final Provider<FeedService> feedServiceProvider;

    private final Provider<ConfigService> configServiceProvider;

    /**
     * Parameter order is the contract with create and with callers, and it is positional. Swapping
     * two providers of different types fails to compile.
     */
    public AppInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<TradeService> tradeServiceProvider,
            Provider<WalletService> walletServiceProvider,
            Provider<MarketService> marketServiceProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<OrderService> orderServiceProvider,
            Provider<PushService> pushServiceProvider,
            Provider<FeedService> feedServiceProvider,
            Provider<ConfigService> configServiceProvider) {
        // Only references are stored; no provider is called here, so building the injector creates
        // no service.
        this.activityInjectorProvider = activityInjectorProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.tradeServiceProvider = tradeServiceProvider;
        this.walletServiceProvider = walletServiceProvider;
        this.marketServiceProvider = marketServiceProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.pushServiceProvider = pushServiceProvider;
        this.feedServiceProvider = feedServiceProvider;
        this.configServiceProvider = configServiceProvider;
    }

    /**
     * Each call re-reads every provider, so injecting one App twice replaces all ten fields.
     */
    @Override
    public void injectMembers(App instance) {
        // Order runs activity injector, session store, then the services; a get() that throws
        // stops the sequence and leaves the later fields unset.
        injectActivityInjector(instance, activityInjectorProvider.get());
        injectSessionStore(instance, sessionStoreProvider.get());
        injectTradeService(instance, tradeServiceProvider.get());
        injectWalletService(instance, walletServiceProvider.get());
        injectMarketService(instance, marketServiceProvider.get());
        injectAccountService(instance, accountServiceProvider.get());
        injectOrderService(instance, orderServiceProvider.get());
        injectPushService(instance, pushServiceProvider.get());
        injectFeedService(instance, feedServiceProvider.get());
        injectConfigService(instance, configServiceProvider.get());
    }

    /**
     * Declared to return MembersInjector<App> rather than AppInjector, so callers only see that type. The
     * arguments go to the constructor in the same order.
     */
    public static MembersInjector<App> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<TradeService> tradeServiceProvider,
            Provider<WalletService> walletServiceProvider,
            Provider<MarketService> marketServiceProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<OrderService> orderServiceProvider,
            Provider<PushService> pushServiceProvider,
            Provider<FeedService> feedServiceProvider,
            Provider<ConfigService> configServiceProvider) {
        // Returns a new injector on each call; nothing is shared between them.
        return new AppInjector(
                activityInjectorProvider,
                sessionStoreProvider,
                tradeServiceProvider,
                walletServiceProvider,
                marketServiceProvider,
                accountServiceProvider,
                orderServiceProvider,
                pushServiceProvider,
                feedServiceProvider,
                configServiceProvider);
    }

    /**
     * Each injectX helper is a plain assignment with no null check, so passing null clears the
     * field, and each can be called on its own to set a single field.
     */
    public static void injectActivityInjector(App instance,
                                              DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void injectSessionStore(App instance, SessionStore sessionStore) {
        instance.sessionStore = sessionStore;
    }

    public static void injectTradeService(App instance, TradeService tradeService) {
        instance.tradeService = tradeService;
    }

    public static void injectWalletService(App instance, WalletService walletService) {
        instance.walletService = walletService;
    }

    public static void injectMarketService(App instance, MarketService marketService) {
        instance.marketService = marketService;
    }

    public static void injectAccountService(App instance, AccountService accountService) {
        instance.accountService = accountService;
    }

    public static void injectOrderService(App instance, OrderService orderService) {
        instance.orderService = orderService;
    }

    public static void injectPushService(App instance, PushService pushService) {
        instance.pushService = pushService;
    }

    public static void injectFeedService(App instance, FeedService feedService) {
        instance.feedService = feedService;
    }

    public static void injectConfigService(App instance, ConfigService configService) {
        instance.configService = configService;
    }
}
