/*
 * The constructor builds the app-wide chain first, OkHttpClient to two Retrofits to the API
 * interfaces, each behind DoubleCheck so it is made on first use and then shared, and then fills
 * two maps from a screen class to a provider of its injector factory. App.onCreate calls create
 * and then inject, which gives App a dispatcher over the activity map; every activity injector
 * also hands its activity the one fragment dispatcher, which finds fragments in the second map.
 * Each screen's presenter factories are built anew whenever that screen is injected, while the API
 * objects they use are the shared ones.
 */
package com.valvidex.invest.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.syw.base.app.ActivityMembersInjector;
import com.syw.base.app.FragmentMembersInjector;

import com.syw.social.api.SocialApi;
import com.valvidex.invest.net.ApiClient;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.QuotationApi;
import com.valvidex.invest.net.TradeApi;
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

import com.valvidex.invest.common.sms.code.SmsCodePresenter_Factory;
import com.valvidex.invest.component.trade.order.OrderCheckPresenter_Factory;
import com.valvidex.invest.modules.about.AboutActivity;
import com.valvidex.invest.modules.about.AboutActivity_MembersInjector;
import com.valvidex.invest.modules.about.PrivacyStatementDialog;
import com.valvidex.invest.modules.about.PrivacyStatementDialog_MembersInjector;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity_MembersInjector;
import com.valvidex.invest.modules.account.capital.recharge.RechargePresenter_Factory;
import com.valvidex.invest.modules.account.capital.record.CapitalRecordActivity;
import com.valvidex.invest.modules.account.capital.withdraw.WithdrawActivity;
import com.valvidex.invest.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.valvidex.invest.modules.account.realname.authentication.RealNameAuthenticationActivity_MembersInjector;
import com.valvidex.invest.modules.account.realname.authentication.RealNameAuthenticationPresenter_Factory;
import com.valvidex.invest.modules.account.security.phoneVerify.PhoneVerifyActivity;
import com.valvidex.invest.modules.account.security.phoneVerify.PhoneVerifyActivity_MembersInjector;
import com.valvidex.invest.modules.account.userinfo.UserInfoActivity;
import com.valvidex.invest.modules.activites.coupon.CouponPresenter_Factory;
import com.valvidex.invest.modules.activites.coupon.NewCouponGainDialog;
import com.valvidex.invest.modules.activites.coupon.NewCouponGainDialog_MembersInjector;
import com.valvidex.invest.modules.activites.coupon.NewCouponLossDialog;
import com.valvidex.invest.modules.activites.coupon.NewCouponLossDialog_MembersInjector;
import com.valvidex.invest.modules.activites.coupon.NewUserCouponDialog;
import com.valvidex.invest.modules.activites.coupon.NewUserCouponDialog_MembersInjector;
import com.valvidex.invest.modules.activites.coupon.OrderController_Factory;
import com.valvidex.invest.modules.activites.coupon.TotalLossDialog;
import com.valvidex.invest.modules.activites.coupon.TotalLossDialog_MembersInjector;
import com.valvidex.invest.modules.analysis.AnalysisListActivity;
import com.valvidex.invest.modules.analysis.AnalysisListActivity_MembersInjector;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.browser.BrowserActivity_MembersInjector;
import com.valvidex.invest.modules.browser.NewQuotationWebFragment;
import com.valvidex.invest.modules.browser.NewQuotationWebFragment_MembersInjector;
import com.valvidex.invest.modules.browser.WebViewFragment;
import com.valvidex.invest.modules.browser.WebViewFragment_MembersInjector;
import com.valvidex.invest.modules.browser.WebViewModule_ProvideViewFactory;
import com.valvidex.invest.modules.guide.GuideActivity;
import com.valvidex.invest.modules.information.InformationActivity;
import com.valvidex.invest.modules.information.InformationFragment;
import com.valvidex.invest.modules.information.InformationFragment_MembersInjector;
import com.valvidex.invest.modules.live.room.LiveRoomActivity;
import com.valvidex.invest.modules.live.room.LiveRoomActivity_MembersInjector;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.login.LoginActivity_MembersInjector;
import com.valvidex.invest.modules.login.LoginModule_ProvideSubViewFactory;
import com.valvidex.invest.modules.login.LoginModule_ProvideViewFactory;
import com.valvidex.invest.modules.login.LoginPresenter_Factory;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.main.MainActivity_MembersInjector;
import com.valvidex.invest.modules.main.MainPresenter;
import com.valvidex.invest.modules.main.chance.DayProfitFragment;
import com.valvidex.invest.modules.main.chance.DayProfitFragment_MembersInjector;
import com.valvidex.invest.modules.main.chance.DayProfitPresenter_Factory;
import com.valvidex.invest.modules.main.chance.MasterWeekListActivity;
import com.valvidex.invest.modules.main.chance.MasterWeekListActivity_MembersInjector;
import com.valvidex.invest.modules.main.chance.WeekProfitFragment;
import com.valvidex.invest.modules.main.chance.WeekProfitFragment_MembersInjector;
import com.valvidex.invest.modules.main.chance.WeekProfitPresenter_Factory;
import com.valvidex.invest.modules.main.home.HomeFragment;
import com.valvidex.invest.modules.main.home.HomeFragment_MembersInjector;
import com.valvidex.invest.modules.main.home.HomeModule_ProvideHomeViewFactory;
import com.valvidex.invest.modules.main.home.HomePresenter_Factory;
import com.valvidex.invest.modules.main.permission.InformPermissionDialog;
import com.valvidex.invest.modules.main.permission.InformPermissionDialog_MembersInjector;
import com.valvidex.invest.modules.main.permission.PermissionTipsDialog;
import com.valvidex.invest.modules.main.permission.PermissionTipsDialog_MembersInjector;
import com.valvidex.invest.modules.main.product.SearchMallActivity;
import com.valvidex.invest.modules.main.product.SearchMallActivity_MembersInjector;
import com.valvidex.invest.modules.main.product.SelectedProductsFragment;
import com.valvidex.invest.modules.main.product.SelectedProductsFragment_MembersInjector;
import com.valvidex.invest.modules.main.product.SelectedProductsPresenter_Factory;
import com.valvidex.invest.modules.main.quotation.ChannelPresenter_Factory;
import com.valvidex.invest.modules.main.quotation.NewQuotationFragment;
import com.valvidex.invest.modules.main.quotation.NewQuotationFragment_MembersInjector;
import com.valvidex.invest.modules.main.quotation.NewQuotationPresenter_Factory;
import com.valvidex.invest.modules.main.quotation.QuotationActivity;
import com.valvidex.invest.modules.main.quotation.QuotationFragment;
import com.valvidex.invest.modules.main.quotation.QuotationFragment_MembersInjector;
import com.valvidex.invest.modules.main.quotation.list.channel.ChannelListFragment;
import com.valvidex.invest.modules.main.quotation.list.hot.HotListFragment;
import com.valvidex.invest.modules.main.social.SocialFragment;
import com.valvidex.invest.modules.main.trade.TradeFragment;
import com.valvidex.invest.modules.main.trade.TradeFragment_MembersInjector;
import com.valvidex.invest.modules.main.trade.TradePresenter_Factory;
import com.valvidex.invest.modules.main.user.UserFragment;
import com.valvidex.invest.modules.main.user.UserFragment_MembersInjector;
import com.valvidex.invest.modules.main.user.UserPresenter_Factory;
import com.valvidex.invest.modules.message.MessageCenterActivity;
import com.valvidex.invest.modules.quotation.detail.OrderSubmitPresenter_Factory;
import com.valvidex.invest.modules.quotation.detail.QuotationDetailActivity;
import com.valvidex.invest.modules.quotation.detail.QuotationDetailFragment;
import com.valvidex.invest.modules.quotation.detail.QuotationOrderFormDialog;
import com.valvidex.invest.modules.quotation.detail.QuotationOrderFormDialog_MembersInjector;
import com.valvidex.invest.modules.quotation.detail.land.QuotationDetailLandActivity;
import com.valvidex.invest.modules.service.AiCustomerActivity;
import com.valvidex.invest.modules.service.AiCustomerActivity_MembersInjector;
import com.valvidex.invest.modules.service.AiCustomerFragment;
import com.valvidex.invest.modules.service.AiCustomerFragment_MembersInjector;
import com.valvidex.invest.modules.service.AiCustomerPresenter_Factory;
import com.valvidex.invest.modules.service.ServiceActivity;
import com.valvidex.invest.modules.service.ServiceActivity_MembersInjector;
import com.valvidex.invest.modules.setting.SettingActivity;
import com.valvidex.invest.modules.setting.SettingActivity_MembersInjector;
import com.valvidex.invest.modules.setting.SettingPresenter_Factory;
import com.valvidex.invest.modules.setting.UnsubscribeActivity;
import com.valvidex.invest.modules.splash.SplashActivity;
import com.valvidex.invest.modules.splash.SplashActivity_MembersInjector;
import com.valvidex.invest.modules.splash.SplashPresenter_Factory;
import com.valvidex.invest.modules.square.GainSquareActivity;
import com.valvidex.invest.modules.square.GainSquareActivity_MembersInjector;
import com.valvidex.invest.modules.square.GainSquareFragment;
import com.valvidex.invest.modules.square.GainSquareFragment_MembersInjector;
import com.valvidex.invest.modules.square.GainSquarePresenter_Factory;
import com.valvidex.invest.modules.trade.coupon.CouponActivity;
import com.valvidex.invest.modules.trade.dialog.OrderQuotationDialog;
import com.valvidex.invest.modules.trade.dialog.OrderQuotationDialog_MembersInjector;
import com.valvidex.invest.modules.trade.dialog.OrderQuotationPresenter_Factory;
import com.valvidex.invest.modules.trade.dialog.OrderSuccessDialog;
import com.valvidex.invest.modules.trade.dialog.OrderSuccessDialog_MembersInjector;
import com.valvidex.invest.modules.trade.dialog.QuotationDialogModule_ProvideQuotationViewFactory;
import com.valvidex.invest.modules.trade.dialog.ShowAliPayErrorDialog;
import com.valvidex.invest.modules.trade.dialog.ShowAliPayErrorDialog_MembersInjector;
import com.valvidex.invest.modules.trade.dialog.VipSkuExplainDialog;
import com.valvidex.invest.modules.trade.dialog.VipSkuExplainDialog_MembersInjector;
import com.valvidex.invest.modules.trade.follow.index.FollowOrderIndexFragment;
import com.valvidex.invest.modules.trade.follow.index.FollowOrderIndexFragment_MembersInjector;
import com.valvidex.invest.modules.trade.follow.index.FollowOrderIndexPresenter_Factory;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity_MembersInjector;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeFragment;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeFragment_MembersInjector;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeModule_ProvideViewFactory;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomePresenter_Factory;
import com.valvidex.invest.modules.trade.follow.master.list.MasterListActivity;
import com.valvidex.invest.modules.trade.follow.setting.FollowOrderSettingActivity;
import com.valvidex.invest.modules.trade.holdposition.HoldPositionListFragment;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog_MembersInjector;
import com.valvidex.invest.modules.trade.order.create.CreateOrderPresenter_Factory;
import com.valvidex.invest.modules.trade.order.create.NotEnoughBalanceDialog;
import com.valvidex.invest.modules.trade.order.record.TradeRecordListFragment;
import com.valvidex.invest.modules.trade.resting.list.RestingOrderListFragment;
import com.valvidex.invest.modules.trade.resting.record.RestingRecordListFragment;
import com.valvidex.invest.modules.version.VersionPresenter_Factory;
import com.valvidex.invest.modules.video.shortvideo.list.ShortVideoListFragment;
import com.valvidex.invest.modules.video.shortvideo.list.ShortVideoListFragment_MembersInjector;
import com.valvidex.invest.modules.video.shortvideo.type.ShortVideoTypeFragment;
import com.valvidex.invest.modules.video.shortvideo.type.ShortVideoTypeFragment_MembersInjector;
import com.valvidex.invest.modules.video.shortvideo.type.ShortVideoTypePresenter_Factory;
import com.valvidex.invest.mvp.ui.web.WebViewPresenter_Factory;
import com.valvidex.invest.net.UrgentNoticeActivity;
import com.valvidex.invest.ui.follow.master.list.MasterRankListFragment;
import com.valvidex.invest.ui.follow.master.list.MasterRankListFragment_MembersInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The dependency graph, in the form Dagger generates (no annotation processor runs here): AppComponent
 * is its module, the *Factory and *_MembersInjector classes of the tree build and fill each screen,
 * and one injector per activity and fragment class sits in the dispatching maps.
 */
public final class DaggerAppComponent {
    /**
     * Kept private: only the API providers below read the client and the Retrofits.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Retrofit> altRetrofitProvider;
    /**
     * Package-private API providers; a screen lambda captures the provider rather than the object,
     * so an API object is created only when the first screen that needs it is injected.
     */
    final Provider<ApiService> apiServiceProvider;
    final Provider<QuotationApi> quotationApiProvider;
    final Provider<TradeApi> tradeApiProvider;
    final Provider<ApiClient> apiClientProvider;
    final Provider<UserApi> userApiProvider;
    final Provider<SocialApi> socialApiProvider;
    /**
     * Keyed by the exact screen class: the dispatcher looks up the runtime class of the object
     * being injected, so a subclass, or a class put in the other map, has no injector and its
     * injection fails.
     */
    final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors = new HashMap<>();
    final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors = new HashMap<>();
    /**
     * One fragment dispatcher for the whole app, handed to every activity and to the fragments
     * registered with the fragment dispatcher alone.
     */
    final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private DaggerAppComponent(AppComponent module) {
        // DoubleCheck creates the client on the first get and returns that same object afterwards,
        // also across threads, so both Retrofits below share one OkHttpClient and its connection
        // pool.
        okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(module));
        retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(module, okHttpClientProvider));
        altRetrofitProvider = DoubleCheck.provider(AltRetrofitFactory.create(module, okHttpClientProvider));
        apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(module, retrofitProvider));
        // QuotationApi and TradeApi have no provide method in AppComponent, so they are created
        // here from the main Retrofit.
        quotationApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(QuotationApi.class));
        tradeApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(TradeApi.class));
        apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(module, retrofitProvider));
        userApiProvider = DoubleCheck.provider(UserApiFactory.create(module, retrofitProvider));
        // SocialApi alone is built on altRetrofitProvider; every other API uses retrofitProvider.
        socialApiProvider = DoubleCheck.provider(SocialApiFactory.create(module, altRetrofitProvider));
        // The first provider returns the live fragmentInjectors field and the second an empty
        // string-keyed map, so fragments are found by class only. The dispatcher is first built
        // when an activity is injected, by which time registerFragments has filled the map.
        fragmentInjectorProvider = DoubleCheck.provider(
                DispatchingAndroidInjector_Factory.create(() -> fragmentInjectors, HashMap::new));
        // Must follow the provider assignments: both methods copy the provider fields into locals
        // when they run, and a field still null here would stay null inside every screen lambda.
        registerActivities();
        registerFragments();
    }

    /**
     * Each call builds an independent graph with its own shared instances; App calls it once.
     */
    public static DaggerAppComponent create(AppComponent module) {
        return new DaggerAppComponent(module);
    }

    /**
     * Meant to run once per App: every call builds a new activity dispatcher and new service
     * objects.
     */
    public void inject(App app) {
        // Built per inject call and without DoubleCheck, over the same activity map the
        // constructor filled.
        Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider =
                DispatchingAndroidInjector_Factory.create(() -> activityInjectors, HashMap::new);
        // The service constructors go in as plain providers, not DoubleCheck ones, so each get
        // would make a new object; App receives one of each through this single injectMembers, and
        // no screen injector uses them.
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
        // Chain: the map value is a Provider, its get returns an AndroidInjector.Factory, the
        // factory's create returns screenInjector::inject, and the dispatcher then calls inject
        // with the screen. The factory ignores the object given to create, since the same object
        // reaches inject; the unchecked cast only fits the typed factory into the wildcard map.
        return () -> (AndroidInjector.Factory<T>) instance -> screenInjector::inject;
    }

    /**
     * A plain HashMap put, so registering a class twice keeps only the later injector; the maps
     * are written only during construction.
     */
    private <T> void activity(Class<T> type, ScreenInjector<T> screenInjector) {
        activityInjectors.put(type, injector(screenInjector));
    }

    private <T> void fragment(Class<T> type, ScreenInjector<T> screenInjector) {
        fragmentInjectors.put(type, injector(screenInjector));
    }

    /**
     * Each entry builds that activity's members injector and presenter factories inside the
     * lambda, so nothing is created at registration and every injection gets its own factories
     * bound to that activity. The locals only shorten the lines and hold the same provider objects
     * as the fields.
     */
    private void registerActivities() {
        Provider<DispatchingAndroidInjector<Fragment>> f = fragmentInjectorProvider;
        Provider<ApiService> api = apiServiceProvider;
        Provider<QuotationApi> quotationApi = quotationApiProvider;
        Provider<TradeApi> tradeApi = tradeApiProvider;
        // InstanceFactory.create(a) wraps the activity being injected as a provider, which is how
        // the presenter factory receives the screen as its view; api supplies the shared
        // ApiService.
        activity(SplashActivity.class, a -> SplashActivity_MembersInjector.create(f, SplashPresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        // MainPresenter comes from a lambda rather than a factory: it calls api.get() and is given
        // the activity each time the members injector asks for a presenter.
        activity(MainActivity.class, a -> MainActivity_MembersInjector.create(f, () -> new MainPresenter(api.get(), a), VersionPresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        // The login screen gets two presenters, each seeing the activity through a different
        // LoginModule view factory, both using the one ApiService.
        activity(LoginActivity.class, a -> LoginActivity_MembersInjector.create(f, LoginPresenter_Factory.create(api, LoginModule_ProvideViewFactory.create(InstanceFactory.create(a))), SmsCodePresenter_Factory.create(api, LoginModule_ProvideSubViewFactory.create(InstanceFactory.create(a)))).injectMembers(a));
        // Unlike LoginActivity, the SmsCode presenter here takes the activity itself as its view,
        // and the activity also receives the ApiService provider directly.
        activity(PhoneVerifyActivity.class, a -> PhoneVerifyActivity_MembersInjector.create(f, api, SmsCodePresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        // Entries whose members injector takes only f give the screen nothing but the fragment
        // dispatcher.
        activity(AboutActivity.class, a -> AboutActivity_MembersInjector.create(f).injectMembers(a));
        activity(SettingActivity.class, a -> SettingActivity_MembersInjector.create(f, SettingPresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        activity(RechargeActivity.class, a -> RechargeActivity_MembersInjector.create(f, RechargePresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        activity(RealNameAuthenticationActivity.class, a -> RealNameAuthenticationActivity_MembersInjector.create(f, RealNameAuthenticationPresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        // The three coupon result screens each get a CouponPresenter built from the ApiService
        // alone, with no view.
        activity(NewCouponGainDialog.class, a -> NewCouponGainDialog_MembersInjector.create(f, CouponPresenter_Factory.create(api)).injectMembers(a));
        activity(NewCouponLossDialog.class, a -> NewCouponLossDialog_MembersInjector.create(f, CouponPresenter_Factory.create(api)).injectMembers(a));
        activity(TotalLossDialog.class, a -> TotalLossDialog_MembersInjector.create(f, CouponPresenter_Factory.create(api)).injectMembers(a));
        // Two collaborators here: an order-check presenter that sees the screen directly and an
        // OrderController that also uses the ApiService.
        activity(NewUserCouponDialog.class, a -> NewUserCouponDialog_MembersInjector.create(f, OrderCheckPresenter_Factory.create(InstanceFactory.create(a)), OrderController_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        // The analysis list and the live room receive the ApiService provider itself rather than a
        // presenter.
        activity(AnalysisListActivity.class, a -> AnalysisListActivity_MembersInjector.create(f, api).injectMembers(a));
        activity(LiveRoomActivity.class, a -> LiveRoomActivity_MembersInjector.create(f, api).injectMembers(a));
        activity(BrowserActivity.class, a -> BrowserActivity_MembersInjector.create(f).injectMembers(a));
        activity(MasterWeekListActivity.class, a -> MasterWeekListActivity_MembersInjector.create(f).injectMembers(a));
        activity(PermissionTipsDialog.class, a -> PermissionTipsDialog_MembersInjector.create(f).injectMembers(a));
        activity(SearchMallActivity.class, a -> SearchMallActivity_MembersInjector.create(f).injectMembers(a));
        // OrderSubmitPresenter is given only the screen and no API.
        activity(QuotationOrderFormDialog.class, a -> QuotationOrderFormDialog_MembersInjector.create(f, OrderSubmitPresenter_Factory.create(InstanceFactory.create(a))).injectMembers(a));
        activity(AiCustomerActivity.class, a -> AiCustomerActivity_MembersInjector.create(f).injectMembers(a));
        activity(ServiceActivity.class, a -> ServiceActivity_MembersInjector.create(f).injectMembers(a));
        activity(GainSquareActivity.class, a -> GainSquareActivity_MembersInjector.create(f).injectMembers(a));
        // The only activity here that receives all of ApiService, QuotationApi and TradeApi; its
        // order-check presenter sees the screen through QuotationDialogModule's view factory.
        activity(OrderQuotationDialog.class, a -> OrderQuotationDialog_MembersInjector.create(f, OrderCheckPresenter_Factory.create(QuotationDialogModule_ProvideQuotationViewFactory.create(InstanceFactory.create(a))), OrderQuotationPresenter_Factory.create(api, quotationApi, tradeApi, InstanceFactory.create(a))).injectMembers(a));
        activity(OrderSuccessDialog.class, a -> OrderSuccessDialog_MembersInjector.create(f).injectMembers(a));
        activity(MasterHomeActivity.class, a -> MasterHomeActivity_MembersInjector.create(f).injectMembers(a));
        // CreateOrderPresenter uses both ApiService and TradeApi along with the screen.
        activity(CreateOrderDialog.class, a -> CreateOrderDialog_MembersInjector.create(f, CreateOrderPresenter_Factory.create(api, tradeApi, InstanceFactory.create(a))).injectMembers(a));
        // From here on the activities have no injected members of their own beyond the fragment
        // dispatcher, which is set by calling f.get() directly; that returns the one shared
        // dispatcher, creating it on first use.
        activity(CapitalRecordActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(WithdrawActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(UserInfoActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(GuideActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(InformationActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(QuotationActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(MessageCenterActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(QuotationDetailActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(QuotationDetailLandActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(UnsubscribeActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(CouponActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(MasterListActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(FollowOrderSettingActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
        activity(UrgentNoticeActivity.class, a -> ActivityMembersInjector.injectFragmentInjector(a, f.get()));
    }

    /**
     * Same scheme as registerActivities, but the entries go to fragmentInjectors and are found
     * through the dispatcher each activity holds; socialApi is taken here because HomeFragment
     * needs it.
     */
    private void registerFragments() {
        Provider<DispatchingAndroidInjector<Fragment>> f = fragmentInjectorProvider;
        Provider<ApiService> api = apiServiceProvider;
        Provider<QuotationApi> quotationApi = quotationApiProvider;
        Provider<TradeApi> tradeApi = tradeApiProvider;
        Provider<SocialApi> socialApi = socialApiProvider;
        // Classes in this map, dialogs included, are injected only through the fragment
        // dispatcher; a class listed with the activities would not be found here.
        fragment(PrivacyStatementDialog.class, a -> PrivacyStatementDialog_MembersInjector.create(f).injectMembers(a));
        fragment(NewQuotationWebFragment.class, a -> NewQuotationWebFragment_MembersInjector.create(f).injectMembers(a));
        // The web fragment's presenter sees it through WebViewModule's view factory and uses the
        // ApiService.
        fragment(WebViewFragment.class, a -> WebViewFragment_MembersInjector.create(f, WebViewPresenter_Factory.create(api, WebViewModule_ProvideViewFactory.create(InstanceFactory.create(a)))).injectMembers(a));
        fragment(InformationFragment.class, a -> InformationFragment_MembersInjector.create(f, api).injectMembers(a));
        // The day and week profit presenters use TradeApi, not ApiService.
        fragment(DayProfitFragment.class, a -> DayProfitFragment_MembersInjector.create(f, DayProfitPresenter_Factory.create(tradeApi, InstanceFactory.create(a))).injectMembers(a));
        fragment(WeekProfitFragment.class, a -> WeekProfitFragment_MembersInjector.create(f, WeekProfitPresenter_Factory.create(tradeApi, InstanceFactory.create(a))).injectMembers(a));
        // Among the screens registered here, HomeFragment alone is given SocialApi, and with it
        // the alternate Retrofit; it also gets ApiService, QuotationApi and TradeApi, plus an
        // order-check presenter that sees it through HomeModule.
        fragment(HomeFragment.class, a -> HomeFragment_MembersInjector.create(f, HomePresenter_Factory.create(api, quotationApi, socialApi, tradeApi, InstanceFactory.create(a)), OrderCheckPresenter_Factory.create(HomeModule_ProvideHomeViewFactory.create(InstanceFactory.create(a)))).injectMembers(a));
        fragment(InformPermissionDialog.class, a -> InformPermissionDialog_MembersInjector.create(f).injectMembers(a));
        fragment(SelectedProductsFragment.class, a -> SelectedProductsFragment_MembersInjector.create(f, SelectedProductsPresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        // Neither of these presenters is given an API; both take only the fragment.
        fragment(NewQuotationFragment.class, a -> NewQuotationFragment_MembersInjector.create(f, NewQuotationPresenter_Factory.create(InstanceFactory.create(a)), OrderCheckPresenter_Factory.create(InstanceFactory.create(a))).injectMembers(a));
        fragment(QuotationFragment.class, a -> QuotationFragment_MembersInjector.create(f, ChannelPresenter_Factory.create(InstanceFactory.create(a))).injectMembers(a));
        fragment(TradeFragment.class, a -> TradeFragment_MembersInjector.create(f, TradePresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        // UserFragment and MainActivity each get their own VersionPresenter factory, both built on
        // the same shared ApiService.
        fragment(UserFragment.class, a -> UserFragment_MembersInjector.create(f, UserPresenter_Factory.create(api, InstanceFactory.create(a)), VersionPresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        fragment(AiCustomerFragment.class, a -> AiCustomerFragment_MembersInjector.create(f, AiCustomerPresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        fragment(GainSquareFragment.class, a -> GainSquareFragment_MembersInjector.create(f, GainSquarePresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        fragment(ShowAliPayErrorDialog.class, a -> ShowAliPayErrorDialog_MembersInjector.create(f).injectMembers(a));
        fragment(VipSkuExplainDialog.class, a -> VipSkuExplainDialog_MembersInjector.create(f).injectMembers(a));
        fragment(FollowOrderIndexFragment.class, a -> FollowOrderIndexFragment_MembersInjector.create(f, FollowOrderIndexPresenter_Factory.create(tradeApi, InstanceFactory.create(a))).injectMembers(a));
        // Like HomeFragment, its order-check presenter sees the screen through its own module's
        // view factory, while MasterHomePresenter uses TradeApi.
        fragment(MasterHomeFragment.class, a -> MasterHomeFragment_MembersInjector.create(f, OrderCheckPresenter_Factory.create(MasterHomeModule_ProvideViewFactory.create(InstanceFactory.create(a))), MasterHomePresenter_Factory.create(tradeApi, InstanceFactory.create(a))).injectMembers(a));
        // Receives the ApiService provider directly, whereas ShortVideoTypeFragment gets a
        // presenter that uses it.
        fragment(ShortVideoListFragment.class, a -> ShortVideoListFragment_MembersInjector.create(f, api).injectMembers(a));
        fragment(ShortVideoTypeFragment.class, a -> ShortVideoTypeFragment_MembersInjector.create(f, ShortVideoTypePresenter_Factory.create(api, InstanceFactory.create(a))).injectMembers(a));
        // Receives the TradeApi provider itself rather than a presenter.
        fragment(MasterRankListFragment.class, a -> MasterRankListFragment_MembersInjector.create(f, tradeApi).injectMembers(a));
        // These fragments receive only the shared fragment dispatcher, set directly with f.get(),
        // the same object their activities hold.
        fragment(ChannelListFragment.class, a -> FragmentMembersInjector.injectFragmentInjector(a, f.get()));
        fragment(HotListFragment.class, a -> FragmentMembersInjector.injectFragmentInjector(a, f.get()));
        fragment(SocialFragment.class, a -> FragmentMembersInjector.injectFragmentInjector(a, f.get()));
        fragment(QuotationDetailFragment.class, a -> FragmentMembersInjector.injectFragmentInjector(a, f.get()));
        fragment(HoldPositionListFragment.class, a -> FragmentMembersInjector.injectFragmentInjector(a, f.get()));
        fragment(NotEnoughBalanceDialog.class, a -> FragmentMembersInjector.injectFragmentInjector(a, f.get()));
        fragment(TradeRecordListFragment.class, a -> FragmentMembersInjector.injectFragmentInjector(a, f.get()));
        fragment(RestingOrderListFragment.class, a -> FragmentMembersInjector.injectFragmentInjector(a, f.get()));
        fragment(RestingRecordListFragment.class, a -> FragmentMembersInjector.injectFragmentInjector(a, f.get()));
    }
}
