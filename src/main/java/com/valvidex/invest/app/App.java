/*
 * onCreate runs in a fixed order: it publishes the instance, initialises AppContext, builds the
 * graph and injects this object, registers the route groups and starts ARouter, then starts
 * tracking activities. The injected activityInjector is what androidInjector returns, so every
 * activity is injected from the graph's activity map, and each activity in turn receives the
 * fragment injector. The activities list grows and shrinks with activity creation and destruction,
 * and exit finishes a copy of it.
 */
package com.valvidex.invest.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.alibaba.android.arouter.routes.ARouter$$Group$$analysis;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$information;
import com.alibaba.android.arouter.routes.ARouter$$Group$$live;
import com.alibaba.android.arouter.routes.ARouter$$Group$$master;
import com.alibaba.android.arouter.routes.ARouter$$Group$$message;
import com.alibaba.android.arouter.routes.ARouter$$Group$$search;
import com.alibaba.android.arouter.routes.ARouter$$Group$$square;
import com.alibaba.android.arouter.routes.ARouter$$Group$$trade;
import com.syw.base.app.AppContext;
import com.valvidex.invest.service.AccountService;
import com.valvidex.invest.service.ConfigService;
import com.valvidex.invest.service.FeedService;
import com.valvidex.invest.service.MarketService;
import com.valvidex.invest.service.OrderService;
import com.valvidex.invest.service.PushService;
import com.valvidex.invest.service.SessionStore;
import com.valvidex.invest.service.TradeService;
import com.valvidex.invest.service.WalletService;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The Application: builds the dependency graph, which fills the fields below through AppInjector,
 * starts ARouter with the app's route groups, and keeps the running activities for exit().
 */
public class App extends Application implements HasAndroidInjector {
    /**
     * Set at the start of onCreate; getInstance returns null before the Application has been
     * created.
     */
    private static App instance;

    /**
     * Package-private and null until the inject call in onCreate assigns them through AppInjector.
     */
    DispatchingAndroidInjector<Activity> activityInjector;
    SessionStore sessionStore;
    TradeService tradeService;
    WalletService walletService;
    MarketService marketService;
    AccountService accountService;
    OrderService orderService;
    PushService pushService;
    FeedService feedService;
    ConfigService configService;

    /**
     * Holds the activities that were created and not yet destroyed, in creation order; it is
     * touched only by the lifecycle callbacks and by exit.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        // The component is not kept in a field, but its providers stay reachable through the
        // injector lambdas held by activityInjector, so the one OkHttpClient, the Retrofits and
        // the API objects are shared by every screen.
        DaggerAppComponent.create(new AppComponent()).inject(this);
        // Comes after injection and before any activity can start, so navigation has its routes
        // from the first screen on.
        initRouter();
        // Registered last in onCreate, which still runs before the first activity, so every
        // activity is recorded.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * ARouter finds its route tables by listing the app's dex files, which a JVM run has none of: the
     * groups are handed to it here, ARouter's own among them, before init asks for its interceptor service.
     */
    private void initRouter() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("account", new ARouter$$Group$$account());
            LogisticsCenter.addRouteGroupDynamic("analysis", new ARouter$$Group$$analysis());
            LogisticsCenter.addRouteGroupDynamic("app", new ARouter$$Group$$app());
            LogisticsCenter.addRouteGroupDynamic("information", new ARouter$$Group$$information());
            LogisticsCenter.addRouteGroupDynamic("live", new ARouter$$Group$$live());
            LogisticsCenter.addRouteGroupDynamic("master", new ARouter$$Group$$master());
            LogisticsCenter.addRouteGroupDynamic("message", new ARouter$$Group$$message());
            LogisticsCenter.addRouteGroupDynamic("search", new ARouter$$Group$$search());
            LogisticsCenter.addRouteGroupDynamic("square", new ARouter$$Group$$square());
            LogisticsCenter.addRouteGroupDynamic("trade", new ARouter$$Group$$trade());
        } catch (ReflectiveOperationException e) {
            // A failure to instantiate any group stops startup here instead of leaving its routes
            // missing.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }

    /** Leaves the app: finishes every running activity. */
    public void exit() {
        // Iterates a copy because finishing can lead to onActivityDestroyed removing entries from
        // the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        // DispatchingAndroidInjector<Activity> cannot be cast to AndroidInjector<Object> directly,
        // hence the pass through the wildcard type. Only classes in the activity map resolve here;
        // fragments are injected through the fragment injector each activity receives.
        return (AndroidInjector<Object>) (AndroidInjector<?>) activityInjector;
    }
}
