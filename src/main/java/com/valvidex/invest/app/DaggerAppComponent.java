package com.valvidex.invest.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.syw.social.api.SocialApi;
import com.valvidex.invest.net.ApiClient;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.ApiService2;
import com.valvidex.invest.net.ApiService3;
import com.valvidex.invest.net.UserApi;
import com.valvidex.invest.service.AccountService;
import com.valvidex.invest.service.ConfigService;
import com.valvidex.invest.service.FeedService;
import com.valvidex.invest.service.MarketService;
import com.valvidex.invest.service.OrderService;
import com.valvidex.invest.service.PushService;
import com.valvidex.invest.service.SessionStore;
import com.valvidex.invest.service.TradeService;
import com.valvidex.invest.service.WalletService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The dependency graph, in the form Dagger generates (no annotation processor runs here): AppComponent
 * is its module, the *Factory and *_MembersInjector classes of the tree build and fill each screen,
 * and one injector per activity and fragment class sits in the dispatching maps.
 */
public final class DaggerAppComponent {
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Retrofit> altRetrofitProvider;
    final Provider<ApiService> apiServiceProvider;
    final Provider<ApiService2> apiService2Provider;
    final Provider<ApiService3> apiService3Provider;
    final Provider<ApiClient> apiClientProvider;
    final Provider<UserApi> userApiProvider;
    final Provider<SocialApi> socialApiProvider;
    final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors = new HashMap<>();
    final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors = new HashMap<>();
    final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private DaggerAppComponent(AppComponent module) {
        okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(module));
        retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(module, okHttpClientProvider));
        altRetrofitProvider = DoubleCheck.provider(AltRetrofitFactory.create(module, okHttpClientProvider));
        apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(module, retrofitProvider));
        apiService2Provider = DoubleCheck.provider(() -> retrofitProvider.get().create(ApiService2.class));
        apiService3Provider = DoubleCheck.provider(() -> retrofitProvider.get().create(ApiService3.class));
        apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(module, retrofitProvider));
        userApiProvider = DoubleCheck.provider(UserApiFactory.create(module, retrofitProvider));
        socialApiProvider = DoubleCheck.provider(SocialFactory.create(module, altRetrofitProvider));
        fragmentInjectorProvider = DoubleCheck.provider(
                DispatchingAndroidInjector_Factory.create(() -> fragmentInjectors, HashMap::new));
        registerActivities();
        registerFragments();
    }

    public static DaggerAppComponent create(AppComponent module) {
        return new DaggerAppComponent(module);
    }

    public void inject(App app) {
        Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider =
                DispatchingAndroidInjector_Factory.create(() -> activityInjectors, HashMap::new);
        AppInjector.create(activityInjectorProvider, SessionStore::new, TradeService::new, WalletService::new,
                MarketService::new, AccountService::new, OrderService::new, PushService::new, FeedService::new,
                ConfigService::new).injectMembers(app);
    }

    /** An injector for one screen class: the form of the subcomponent factories Dagger writes. */
    interface ScreenInjector<T> {
        void inject(T instance);
    }

    @SuppressWarnings("unchecked")
    static <T> Provider<AndroidInjector.Factory<?>> injector(ScreenInjector<T> screenInjector) {
        return () -> (AndroidInjector.Factory<T>) instance -> screenInjector::inject;
    }

    private void registerActivities() {
    }

    private void registerFragments() {
    }
}
