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
 * Assigns ten dependencies straight into fields of App. Those fields must be visible from this
 * package for the setters below to compile.
 */
public final class AppInjector implements MembersInjector<App> {
    /**
     * Provider field names do not follow their types, so match by type. For example,
     * dataServiceProvider feeds TradeService, pushServiceProvider feeds AccountService and
     * walletServiceProvider feeds FeedService.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<SessionStore> sessionServiceProvider;

    private final Provider<TradeService> dataServiceProvider;

    private final Provider<WalletService> accountServiceProvider;

    private final Provider<MarketService> tradeServiceProvider;

    private final Provider<AccountService> pushServiceProvider;

    private final Provider<OrderService> marketServiceProvider;

    private final Provider<PushService> orderServiceProvider;

    private final Provider<FeedService> walletServiceProvider;

    private final Provider<ConfigService> settingServiceProvider;

    /**
     * Parameter order is the contract with create and with callers, and it is positional. Swapping
     * two providers of different types fails to compile, but the misleading names give no help.
     */
    public AppInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<SessionStore> sessionServiceProvider,
            Provider<TradeService> dataServiceProvider,
            Provider<WalletService> accountServiceProvider,
            Provider<MarketService> tradeServiceProvider,
            Provider<AccountService> pushServiceProvider,
            Provider<OrderService> marketServiceProvider,
            Provider<PushService> orderServiceProvider,
            Provider<FeedService> walletServiceProvider,
            Provider<ConfigService> settingServiceProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.sessionServiceProvider = sessionServiceProvider;
        this.dataServiceProvider = dataServiceProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.tradeServiceProvider = tradeServiceProvider;
        this.pushServiceProvider = pushServiceProvider;
        this.marketServiceProvider = marketServiceProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.walletServiceProvider = walletServiceProvider;
        this.settingServiceProvider = settingServiceProvider;
    }

    @Override
    public void injectMembers(App instance) {
        // Order is the activity injector first, then the services in field order. Each provider is
        // asked once per call; whether repeat calls give the same instance depends on the
        // provider.
        injectActivityInjector(instance, activityInjectorProvider.get());
        injectSessionStore(instance, sessionServiceProvider.get());
        injectTradeService(instance, dataServiceProvider.get());
        injectWalletService(instance, accountServiceProvider.get());
        injectMarketService(instance, tradeServiceProvider.get());
        injectAccountService(instance, pushServiceProvider.get());
        injectOrderService(instance, marketServiceProvider.get());
        injectPushService(instance, orderServiceProvider.get());
        injectFeedService(instance, walletServiceProvider.get());
        injectConfigService(instance, settingServiceProvider.get());
    }

    /**
     * Declared to return MembersInjector<App> rather than AppInjector, so callers only see that type. The
     * arguments go to the constructor in the same order.
     */
    public static MembersInjector<App> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<SessionStore> sessionServiceProvider,
            Provider<TradeService> dataServiceProvider,
            Provider<WalletService> accountServiceProvider,
            Provider<MarketService> tradeServiceProvider,
            Provider<AccountService> pushServiceProvider,
            Provider<OrderService> marketServiceProvider,
            Provider<PushService> orderServiceProvider,
            Provider<FeedService> walletServiceProvider,
            Provider<ConfigService> settingServiceProvider) {
        return new AppInjector(
                activityInjectorProvider,
                sessionServiceProvider,
                dataServiceProvider,
                accountServiceProvider,
                tradeServiceProvider,
                pushServiceProvider,
                marketServiceProvider,
                orderServiceProvider,
                walletServiceProvider,
                settingServiceProvider);
    }

    /**
     * The static setters let one field be set without the other nine providers. They do no null
     * check, so a null argument is stored as is.
     */
    public static void injectActivityInjector(App instance,
                                              DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    /**
     * The field is named sessionStore, while its provider is called sessionServiceProvider.
     */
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
