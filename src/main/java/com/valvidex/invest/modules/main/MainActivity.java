/*
 * Runs the app's main screen: a bottom bar of eight fragment tabs, a floating activity popup, and
 * the startup chain of requests, device-id collection and SDK setup. initView builds the tabs,
 * applies the switch-based visibility and handles the launch intent, while initData fires the
 * presenters' requests and starts polling, whose start also runs initThirdPartySdks and through it
 * checkLoginAndInit. Presenter results come back through the MainView and VersionView callbacks,
 * and EventBus events (login, switches, MQTT messages, permission answers) update tabs, popups and
 * dialogs. Static navigate methods put tab, contract, direction and url extras on the "/app/main"
 * route, and handleIntent reads them from initView and onNewIntent. Tab visibility and hint code
 * address tabs by position, so it depends on the order in which initTabs adds them.
 */
package com.valvidex.invest.modules.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.HomeAlertInfo;
import com.valvidex.invest.beans.InviteState;
import com.valvidex.invest.beans.PopTypeInfo;
import com.valvidex.invest.beans.PopupInfo;
import com.valvidex.invest.beans.QuotationChangeInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.config.AppConstants;
import com.valvidex.invest.event.LoginStateEvent;
import com.valvidex.invest.event.MessageTipEvent;
import com.valvidex.invest.event.NewVersionEvent;
import com.valvidex.invest.event.PermissionEvent;
import com.valvidex.invest.event.QuotationShowEvent;
import com.valvidex.invest.event.TradeHideEvent;
import com.valvidex.invest.manager.AnalyticsTracker;
import com.valvidex.invest.manager.AppConfigManager;
import com.valvidex.invest.manager.CouponManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.activites.advert.MainAdvertDialog;
import com.valvidex.invest.modules.activites.coupon.NewCouponGainDialog;
import com.valvidex.invest.modules.activites.coupon.NewCouponLossDialog;
import com.valvidex.invest.modules.activites.coupon.NewUserCouponDialog;
import com.valvidex.invest.modules.activites.coupon.TotalLossDialog;
import com.valvidex.invest.modules.activites.invite.InviteCodeDialog;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.information.InformationFragment;
import com.valvidex.invest.modules.main.home.HomeFragment;
import com.valvidex.invest.modules.main.permission.PermissionTipsDialog;
import com.valvidex.invest.modules.main.product.SelectedProductsFragment;
import com.valvidex.invest.modules.main.quotation.NewQuotationFragment;
import com.valvidex.invest.modules.main.social.SocialFragment;
import com.valvidex.invest.modules.main.trade.TradeFragment;
import com.valvidex.invest.modules.main.user.UserFragment;
import com.valvidex.invest.modules.mqtt.beans.MqttMessageInfo;
import com.valvidex.invest.modules.notice.UrgentNoticeManager;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.follow.index.FollowOrderIndexFragment;
import com.valvidex.invest.modules.version.VersionContract;
import com.valvidex.invest.modules.version.VersionPresenter;
import com.valvidex.invest.modules.version.beans.VersionInfo;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.route.Router;
import com.valvidex.invest.utils.DateUtils;
import com.valvidex.invest.utils.DeviceIdUtils;
import com.valvidex.invest.utils.InviteUtils;
import com.valvidex.invest.utils.MiitHelper;
import com.geetest.onelogin.OneLoginHelper;
import com.google.android.material.snackbar.Snackbar;
import com.syw.base.app.BaseActivity;
import com.syw.base.common.channel.ChannelUtils;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.common.json.GsonHelper;
import com.syw.base.utils.storage.SpUtils;
import com.syw.base.common.statusbar.StatusBarUtils;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.widgets.dialog.CommonDialog;
import com.syw.base.widgets.fragmenttab.FragmentTabHost;
import com.syw.mqtt.MqttManager;
import com.syw.mqtt.event.MqttMessageEvent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under the "/app/main" route that every static navigate method builds; the activity is
 * the view for both injected presenters, the tab-change listener and the loss-box reward listener.
 */
@Route(path = "/app/main")
public class MainActivity extends BaseActivity implements MainContract.MainView, VersionContract.VersionView,
        TabHost.OnTabChangeListener, TotalLossDialog.RewardListener {
    /**
     * Tab tags double as fragment tags: this class passes the same strings to newTabSpec,
     * setCurrentTabByTag and findFragmentByTag, and callers pass them to the navigate methods.
     */
    public static final String TAB_HOME = "tab_home";
    public static final String TAB_QUOTATION = "tab_quotation";
    public static final String TAB_TRANSACTION = "tab_transaction";
    public static final String TAB_FOLLOW_ORDER = "tab_follow_order";
    public static final String TAB_SOCIAL = "tab_social";
    public static final String TAB_INFORMATION = "tab_information";
    public static final String TAB_USER = "tab_user";
    public static final String TAB_MALL = "tab_mall";

    /**
     * 返回键退出时间间隔（双击确认退出）
     */
    private static final long BACK_EXIT_INTERVAL = 2000;
    /**
     * 跳转界面标签key
     */
    private static final String TAB_KEY = "tab";
    /**
     * 跳转合约key
     */
    private static final String CONTRACT_CODE_KEY = "contractCode";
    /**
     * 跳转是否打开交易界面key
     */
    private static final String OPEN_ORDER_PAGE_KEY = "openOrderPage";

    /**
     * Extra for a trade direction; when it is non-empty, the quotation fragment opens its order
     * dialog instead of only selecting the contract.
     */
    private static final String KEY_DIRECT_KEY = "key_direct";
    @BindView(R.id.myCoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    /**
     * 底部tab视图
     */
    @BindView(android.R.id.tabhost)
    protected FragmentTabHost mTabHost;


    @Inject
    MainPresenter mainPresenter;

    @Inject
    VersionPresenter versionPresenter;

    /**
     * Filled from the "tab" extra by the ARouter injector, then reassigned by handleIntent on each
     * intent it handles; jumpToContract reads it later as the fragment tag to look up.
     */
    @Autowired(name = TAB_KEY)
    String tabName;

    /**
     * Overlay whose visibility setContentViewVisibility controls.
     */
    @BindView(R.id.view) View view;
    /**
     * 弹出界面信息
     */
    private PopupInfo popupInfo;

    /**
     * 上次按返回键的时间
     */
    private long lastBackPressTime;

    /**
     * Inflated lazily by initPopupView; popupImage and popupCloseButton stay null until then,
     * which hidePopup and initPopupView check.
     */
    @BindView(R.id.popup_view_stub)
    ViewStub popupViewStub;
    private ImageView popupImage;
    private ImageView popupCloseButton;


    /**
     * 首页tab是否已显示过，再次切回首页时才刷新
     */
    private boolean homeTabVisited;


    /**
     * Whether the task dot on the user tab is showing; showTaskHint sets it and selecting the user
     * tab clears it, so the dot can appear again later.
     */
    private boolean taskHintShown;

    private int tabIndex;
    /**
     * Subscription of startPolling's 100 ms interval; set to null once the home fragment has been
     * handed over.
     */
    private Disposable countdownDisposable;

    /**
     * Set as soon as any OAID result reaches deviceIdCallback, empty or not; nothing in this class
     * resets it.
     */
    public static boolean identifiersReady=false;

    /**
     * Handles an OAID result: with no OAID, no saved imei and a release before Android Q, it asks
     * for phone-state permission so an imei can be read; with an OAID and none saved yet, it
     * stores it and sends init again. A saved OAID is never replaced.
     */
    private MiitHelper.OaidCallback deviceIdCallback=new MiitHelper.OaidCallback() {
        private void requestPhoneStateAgain(){
            requestPhoneState();
        }
        @Override
        public void onOaidResult(@NonNull String oaidValue) {
            identifiersReady=true;
            if (TextUtils.isEmpty(oaidValue)){
                if (TextUtils.isEmpty(SpUtils.getString("imei",""))){
                    // 版本低于Q
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                        // The permission request is launched on the UI thread, whatever thread
                        // delivered the result.
                        runOnUiThread(() -> requestPhoneStateAgain());
                    }
                }

            }else {
                // Only the first non-empty OAID is kept; the cached common params are cleared and
                // the id saved before requestInit runs again.
                if (TextUtils.isEmpty(SpUtils.getString("oaid",""))){
                    // 重新请求初始化接口
                    ApiConfig.commonParams=null;
                    SpUtils.putString("oaid", oaidValue);
                    mainPresenter.requestInit();
                }
            }
        }
    };

    // 弹窗是否已被手动关闭
    private boolean popupDismissed=false;

    /**
     * 展示提醒弹窗
     *
     * @param visible 是否允许展示
     */
    private void showIndulgeRuleDialog(boolean visible) {
        // The presenter decides whether the rule applies; false means there is nothing to show.
        if (!visible) {
            return;
        }
        // Shown only if the quotation tab is still current when the check answers, so a tab switch
        // in the meantime drops the dialog.
        if (TAB_QUOTATION.equals(mTabHost.getCurrentTabTag())){
            new CommonDialog(MainActivity.this)
                    .setMessage(SpUtils.getString("indulge_rule_popup", "您已触达商城履约制度等级"))
                    .setPositiveButton(R.string.going, (dialog, which) -> {
                        BrowserActivity.start(ApiConfig.ApiUrls.INDULGE_RULE_URL, "",true);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * A ViewStub can be inflated only once, so a non-null popupImage marks the work as done and
     * later calls return at once; the click handlers are attached here, a single time.
     */
    private void initPopupView() {
        if(popupImage!=null){
            return;
        }
        View popupView = popupViewStub.inflate();
        popupImage = popupView.findViewById(R.id.popup_iv);
        popupCloseButton = popupView.findViewById(R.id.popup_close_btn);
        popupCloseButton.setOnClickListener(v->onPopupCloseClick(v));
        popupImage.setOnClickListener(v->onPopupClick(v));
    }


    private void initTabs() {
        // setup must run before any addTab; tab fragments are placed into real_tab_content.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        mTabHost.setOnTabChangedListener(this);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        Drawable homeIcon = ContextCompat.getDrawable(this, R.drawable.selector_tab_home);
        Drawable quotationIcon = ContextCompat.getDrawable(this, R.drawable.selector_tab_quotation);
        Drawable followOrderIcon = ContextCompat.getDrawable(this, R.drawable.selector_tab_follow);
        Drawable transactionIcon = ContextCompat.getDrawable(this, R.drawable.selector_tab_trade);
        Drawable socialIcon = ContextCompat.getDrawable(this, R.drawable.selector_tab_social);
        Drawable informationIcon = ContextCompat.getDrawable(this, R.drawable.selector_tab_infomation);
        Drawable userIcon = ContextCompat.getDrawable(this, R.drawable.selector_tab_user);
        Drawable mallIcon = ContextCompat.getDrawable(this, R.drawable.selector_tab_mall);

        // Order fixes the indexes: home 0, quotation 1, follow 2, transaction 3, social 4,
        // information 5, mall 6, user 7. updateTabVisibility, updateQuotationTabVisibility,
        // showTaskHint and onTabChanged use these positions, so reordering here means changing
        // them too.
        addTab(layoutInflater, TAB_HOME, HomeFragment.class, homeIcon, R.string.main_tab_home, false);
        addTab(layoutInflater, TAB_QUOTATION, NewQuotationFragment.class, quotationIcon, R.string.main_tab_quotation, false);
        addTab(layoutInflater, TAB_FOLLOW_ORDER, FollowOrderIndexFragment.class, followOrderIcon, R.string.main_tab_recomment, false);
        addTab(layoutInflater, TAB_TRANSACTION, TradeFragment.class, transactionIcon, R.string.main_tab_order, false);
        addTab(layoutInflater, TAB_SOCIAL, SocialFragment.class, socialIcon, R.string.main_tab_social, false);
        addTab(layoutInflater, TAB_INFORMATION, InformationFragment.class, informationIcon, R.string.main_tab_information, false);
        addTab(layoutInflater, TAB_MALL, SelectedProductsFragment.class, mallIcon, R.string.main_tab_mall, false);
        addTab(layoutInflater, TAB_USER, UserFragment.class, userIcon, R.string.main_tab_user, false);

        mTabHost.getTabWidget().setDividerDrawable(null);
    }

    /**
     * Delayed retry from handleIntent: looks up the fragment by the tabName field as it is when
     * the call runs; if the fragment still does not exist nothing happens, otherwise a non-empty
     * direction opens the order dialog and anything else selects the contract.
     */
    private void jumpToContract(String direct, String contractCode, boolean openOrderPage) {
        NewQuotationFragment fragment = (NewQuotationFragment) getSupportFragmentManager().findFragmentByTag(tabName);
        if (fragment != null) {
            if (direct != null && !TextUtils.isEmpty(direct)) {
                fragment.openOrderDialog(contractCode, direct);
            } else {
                fragment.selectContract(contractCode, openOrderPage);
            }
        }
    }

    /**
     * The dismissal lasts for this activity instance: showPopup checks popupDismissed, and nothing
     * in this class clears it.
     */
    private void onPopupCloseClick(View v) {
        popupDismissed = true;
        hidePopup();
    }
    /**
     * 处理行情tab显示
     */
    private void updateQuotationTabVisibility() {
        // Index 1 is the quotation tab; GONE takes it out of the bar layout entirely rather than
        // leaving a blank slot.
        mTabHost.getTabWidget().getChildTabViewAt(1).setVisibility(
                SwitchManager.getInstance().isQuotationShow() ? View.VISIBLE : View.GONE
        );
    }


    private void onPopupClick(View v) {
        // A popup without a url does nothing when tapped and records no event.
        if (popupInfo != null && !TextUtils.isEmpty(popupInfo.getUrl())) {
            Router.open(popupInfo.getUrl());
            UmengEventTracker.logEvent(this, "home_pop_activity_click");

            EventTracker.trackWithParam("活动弹窗","url",popupInfo.getUrl());
        }
    }

    /**
     * 处理交易相关tab显示
     */
    private void updateTabVisibility() {
        // With trading on, follow (2) and transaction (3) are shown and social (4), information
        // (5) and mall (6) hidden; with trading off, mall is the only one of 2 to 6 shown. Home,
        // quotation and user are not touched here.
        if (SwitchManager.getInstance().isTradeVisible()) {
            mTabHost.getTabWidget().getChildTabViewAt(2).setVisibility(View.VISIBLE);
            mTabHost.getTabWidget().getChildTabViewAt(3).setVisibility(View.VISIBLE);
            mTabHost.getTabWidget().getChildTabViewAt(4).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(5).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(6).setVisibility(View.GONE);
        } else {
            // 交易关闭时，隐藏跟单和交易，只显示商城
            mTabHost.getTabWidget().getChildTabViewAt(2).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(3).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(4).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(5).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(6).setVisibility(View.VISIBLE);

        }
    }
    @SuppressLint("MissingPermission")
    private void  requestPhoneState(){
        try {
            // Asks for READ_PHONE_STATE; a granted answer reads the device id and, if one comes
            // back, saves it as imei, clears the common params and sends init again.
            new RxPermissions(this)
                    .request("android.permission.READ_PHONE_STATE")
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // A denied request reads nothing: the id needs the permission.
                            if (!granted) return;
                            // Reading the id needs the permission just granted; a null result
                            // leaves the stored values untouched.
                            String imei=((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getDeviceId();
                            if (imei!=null){
                                // 保存imei，并重新请求初始化接口
                                ApiConfig.commonParams=null;
                                SpUtils.putString("imei", imei);
                                mainPresenter.requestInit();
                            }
                        }
                    });
        }catch (Exception e){

        }
    }

    @Override
    public void onPopupInfo(PopupInfo info) {
        // Kept even when not shown, so a later showPopup from a tab change or checkLoginAndInit
        // can display it.
        popupInfo = info;
        // Shown only while trading is on; a null info or trading turned off hides any popup
        // already on screen.
        if(popupInfo != null && SwitchManager.getInstance().isTradeVisible() ){
            showPopup();
        }else {
            hidePopup();
        }
    }


    /**
     * A coupon came out of the loss box: the coupon list is loaded again.
     */
    @Override
    public void onNonPointReward() {
        CouponManager.getInstance().requestCoupons();
    }

    /**
     * 交易开启时，按登录状态请求数据并展示弹窗
     */
    private void  checkLoginAndInit() {
        if (SwitchManager.getInstance().isTradeVisible()) {
            // Logged-in users also get the home alert request, and the invite state is requested
            // when InviteUtils reports the matching channel and the invite_code_show_once flag is
            // not yet set.
            if (UserManager.getInstance().isLogin()) {
                mainPresenter.requestHomeAlert();
                boolean isShow = SpUtils.getBoolean("invite_code_show_once");

                if (InviteUtils.isLaxinChannel() && !isShow) {
                    mainPresenter.requestInviteState();
                }
          }

            // showPopup uses whatever popup info is already held; requestPopup's answer comes back
            // later through onPopupInfo.
            showPopup();
            mainPresenter.requestPopup();
        } else {
            hidePopup();
        }

    }

    private void showPermissionTips() {
        PermissionTipsDialog.launch(this);
    }

    private void showPopup() {
        // Nothing to show before onPopupInfo has delivered info, or once the close button has been
        // tapped.
        if(popupInfo == null || popupDismissed){
            return;
        }

        initPopupView();
        GlideHelper.with(this)
                .load(popupInfo.getIcon())
                .fitCenter()
                .into(popupImage);
        popupImage.setVisibility(View.VISIBLE);
        popupCloseButton.setVisibility(View.VISIBLE);
    }

    // ***************************** 跳转逻辑******************************
    public static void navigateToMain() {
        // With no extras, handleIntent finds no url and no tab, sets tabName to null and keeps the
        // current tab.
        ARouter.getInstance()
                .build("/app/main")
                .navigation();
    }

    public static void start(Context context) {
        // Starts the activity by explicit intent with no extras, without going through the ARouter
        // route.
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }


    /**
     * 首页计时器回调，首页fragment就绪后停止计时
     */
    private void onCountdownTick(Long tick) throws Exception {
        // Runs on the io scheduler on each 100 ms tick until the home fragment exists; then it
        // hands the fragment to NewUserCouponDialog and stops the interval.
        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(TAB_HOME);
        if (null != fragment) {
            NewUserCouponDialog.setHomeFragment(fragment);
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    public static void navigateToTab(String tab) {
        // Sends only a tab tag; handleIntent switches to the tab with that tag.
        ARouter.getInstance()
                .build("/app/main")
                .withString(TAB_KEY, tab)
                .navigation();
    }

    public static void navigateToContract(String tab, String contract) {
        // The contract is used only when the tab is TAB_QUOTATION; with any other tab handleIntent
        // ignores it.
        ARouter.getInstance()
                .build("/app/main")
                .withString(TAB_KEY, tab)
                .withString(CONTRACT_CODE_KEY, contract)
                .navigation();
    }
    public static void navigateToContractWithDirect(String tab, String contract, String direct){
        // A non-empty direction opens the order dialog for the contract instead of selecting it;
        // the MQTT snackbar action calls this.
        ARouter.getInstance()
                .build("/app/main")
                .withString(TAB_KEY, tab)
                .withString(CONTRACT_CODE_KEY, contract)
                .withString(KEY_DIRECT_KEY,direct)
                .navigation();
    }
    /**
     * 跳转到合约，并选择是否打开交易界面
     *
     * @param tab           界面tab标签
     * @param contract      合约类型
     * @param openOrderPage 打开交易界面true-打开，false-不打开
     */
    public static void navigateToOrderPage(String tab, String contract, boolean openOrderPage) {
        // openOrderPage is passed on to selectContract; when the extra is absent handleIntent
        // reads it as false.
        ARouter.getInstance()
                .build("/app/main")
                .withString(TAB_KEY, tab)
                .withString(CONTRACT_CODE_KEY, contract)
                .withBoolean(OPEN_ORDER_PAGE_KEY, openOrderPage)
                .navigation();
    }

    public static void navigateToUrl(String url) {
        // Only a url extra: handleIntent opens it through Router and, with no tab extra, keeps the
        // current tab.
        ARouter.getInstance()
                .build("/app/main")
                .withString("url", url)
                .navigation();
    }

    /**
     * 添加tab
     *
     * @param tabName  tab标签
     * @param fragment 关联的fragment
     * @param icon     tab的图标
     * @param label    tab的标签文字
     * @param big      是否使用大图标布局
     */
    private void addTab(LayoutInflater inflater, String tabName, Class fragment, Drawable icon, int label, boolean big) {
        // big selects the larger indicator layout; every call in initTabs passes false. The
        // indicator is inflated without attaching, since addTab places it.
        View v = inflater.inflate(big ? R.layout.main_tab_view_big : R.layout.main_tab_view, mTabHost.getTabWidget(), false);
        ImageView iconTab = v.findViewById(R.id.tab_widget_icon);
        iconTab.setImageDrawable(icon);
        TextView labelTab = v.findViewById(R.id.tab_widget_content);
        labelTab.setText(label);

        // The spec's tag is the same string later passed to setCurrentTabByTag and
        // findFragmentByTag.
        mTabHost.addTab(mTabHost.newTabSpec(tabName).setIndicator(v),
                fragment, null);
    }

    /**
     * 处理跳转至其他界面
     *
     * @param intent 传入的跳转参数
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The url is opened first, whether or not a tab extra is also present.
        String url = intent.getStringExtra("url");
        if (url != null) {
            Router.open(url);
        }
        // Reassigned on every intent; a missing extra makes it null, and then the current tab
        // stays as it is.
        tabName = intent.getStringExtra(TAB_KEY);
        String contractCode = intent.getStringExtra(CONTRACT_CODE_KEY);
        String direct=intent.getStringExtra(KEY_DIRECT_KEY);
        boolean openOrderPage = intent.getBooleanExtra(OPEN_ORDER_PAGE_KEY, false);
        if (tabName != null) {
            mTabHost.setCurrentTabByTag(tabName);
            // Contract handling applies only to the quotation tab and only when a contract code
            // came with the intent.
            if (contractCode != null && TAB_QUOTATION.equals(tabName)) {
                NewQuotationFragment fragment = (NewQuotationFragment) getSupportFragmentManager().findFragmentByTag(tabName);
                // The fragment may not exist right after setCurrentTabByTag; in that case the work
                // is retried once after 50 ms through jumpToContract.
                if (fragment != null) {
                    if (direct!= null && !TextUtils.isEmpty(direct)){
                        fragment.openOrderDialog(contractCode,direct);
                    }else {
                        fragment.selectContract(contractCode, openOrderPage);
                    }
                } else {
                    // 行情界面还未创建，延迟后再选择合约
                    new Handler().postDelayed(() -> jumpToContract(direct,contractCode, openOrderPage), 50);
                }
            }
        }
    }

    private void hidePopup() {
        // Nothing to hide if the stub was never inflated.
        if(popupImage == null){
            return;
        }
        popupImage.setVisibility(View.GONE);
        popupCloseButton.setVisibility(View.GONE);
    }

    // ***************************** callback（网络请求回调相关）******************************
    @Override
    public void onVersionInfo(VersionInfo info) {
        // Posted as sticky, so subscribers that register later still receive it; the update dialog
        // is shown afterwards.
        EventBus.getDefault().postSticky(new NewVersionEvent());
        versionPresenter.showUpdateDialog(this, info);
    }
    public void startPolling() {
        // Prevents a second interval while one is still live; once disposed, a new call starts a
        // fresh interval.
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            return;
        }
        countdownDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .doOnNext(t -> {
                    onCountdownTick(t);
                })
                .subscribe();
        // Runs on every call that gets past the guard, so SDK setup and checkLoginAndInit happen
        // whenever a new interval starts.
        initThirdPartySdks();
    }
    // ***************************** BaseActivity相关处理******************************
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        // init tabs
        StatusBarUtils.setLightMode(this, true);
        // Tabs must exist before the visibility updates index them and before handleIntent
        // switches to a tab.
        initTabs();
        updateTabVisibility();
        updateQuotationTabVisibility();

        handleIntent(getIntent());
    }
    @Override
    protected void initData() {
        // The startup requests are sent one after another without waiting on each other;
        // startPolling also triggers initThirdPartySdks and with it checkLoginAndInit.
        mainPresenter.requestInit();
        versionPresenter.checkVersion();
        mainPresenter.requestConfig();
        SwitchManager.getInstance().requestSwitches();
        // 获取用户信息相关
        UserManager.getInstance().refreshUserInfo();
        UserManager.getInstance().requestRedDot();
        // 获取优惠券相关信息
        CouponManager.getInstance().requestCoupons();
        AppConfigManager.getInstance().requestConfig();
        startPolling();
        mainPresenter.requestBanners();
        mainPresenter.requestTaskCenterHint();
        mainPresenter.requestMqtt();
    }
    @Override
    public void onBannerList(List<BannerInfo> banners) {
        // Advert dialogs appear only while trading is on.
        if (!SwitchManager.getInstance().isTradeVisible()) {
            return;
        }
        // Shows at most one banner per call: the first whose main-photo key has no stored time (0)
        // or a time on an earlier day. For example, a stored time of yesterday 23:00 against now
        // at 09:00 is not the same day, so that banner shows. This method only reads the time and
        // never writes it.
        for (int i = 0; i < banners.size(); i++) {
            BannerInfo info = banners.get(i);
            if (info != null && info.getMainPhoto() != null) {
                Long lastShowTime = SpUtils.getLong(info.getMainPhoto(), 0l);
                boolean show = lastShowTime == 0 || !DateUtils.isSameDay(System.currentTimeMillis(), lastShowTime);
                if (show) {
                    MainAdvertDialog.show(this, info);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEvent event) {
        // Both answers lead to checkLoginAndInit; a positive answer also stores the
        // PermissionDialog flag first.
        if (event.action.equals("positive")) {
            SpUtils.putString("PermissionDialog", "showPermissionDialog");
            checkLoginAndInit();
        } else {
            checkLoginAndInit();
        }
    }

    @Override
    public void onTaskCenterHint() {
        showTaskHint();
    }

    public void showTaskHint() {
        // Shown at most once until selecting the user tab clears it.
        if (taskHintShown) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
        // No dot while the user tab is current; index 7 is the user tab's indicator.
        if (!(fragment instanceof UserFragment)) {
            View tabTaskView =  mTabHost.getTabWidget().getChildAt(7);
            ImageView alert = tabTaskView.findViewById(R.id.tab_widget_hint);
            alert.setVisibility(View.VISIBLE);
            taskHintShown = true;
        }
    }

    public void setContentViewVisibility(int visibility){
        view.setVisibility(visibility);
        // Even an empty listener makes the view clickable, so while it is visible it swallows taps
        // meant for the views below it.
        view.setOnClickListener(v->{
        });
    }

    // ***************************** 不同tab标签点击处理相关******************************
    @Override
    public void onTabChanged(String tabId) {
        // The popup is shown only on the home tab and hidden on every other tab.
        if (tabId == TAB_HOME) {
            showPopup();
        } else {
            hidePopup();
        }

        switch (tabId) {
            case TAB_USER: {
                // Selecting the user tab clears the task dot and resets the flag so showTaskHint
                // can set it again.
                if (taskHintShown) {
                    ImageView imageView = mTabHost.getTabWidget().getChildAt(7).findViewById(R.id.tab_widget_hint);
                    imageView.setVisibility(View.GONE);
                    taskHintShown = false;
                }
                // Light status bar mode is off for the user and follow tabs and on for home and
                // the default branch; transaction and quotation keep whatever mode was last set.
                StatusBarUtils.setLightMode(this, false);
                EventTracker.track("个人页");

            }
            break;
            case TAB_FOLLOW_ORDER: {

                StatusBarUtils.setLightMode(this, false);
                EventTracker.track("发现页");
            }
            break;
            case TAB_TRANSACTION: {
                EventTracker.track("订单页");
            }
            break;
            case TAB_HOME: {
                // The first home selection only marks homeTabVisited; later ones request the home
                // alert again when trading is on and the user is logged in.
                if (SwitchManager.getInstance().isTradeVisible() && UserManager.getInstance().isLogin()) {
                    if (homeTabVisited) {
                        mainPresenter.requestHomeAlert();
                    } else {
                        homeTabVisited = true;
                    }
                } else {
                    homeTabVisited = true;
                }

                // 未登录时弹出新用户优惠券
                if (!UserManager.getInstance().isLogin() && SwitchManager.getInstance().isTradeVisible()) {
                     // Happens on every home selection under those conditions, and no coupon is
                     // passed.
                     NewUserCouponDialog.showCouponDialog(this, null);
                }
                mainPresenter.requestTaskCenterHint();
                StatusBarUtils.setLightMode(this, true);
                EventTracker.track("首页");
            }
            break;
            case TAB_QUOTATION:{
                // The presenter answers through showIndulgeRuleDialog, which shows the dialog only
                // if quotation is still the current tab.
                mainPresenter.checkIndulgeRule(this::showIndulgeRuleDialog);
                EventTracker.track("行情页");
            }
            break;
            default: {
                StatusBarUtils.setLightMode(this, true);
            }
        }
        // Both analytics calls run for every tab change, including tabs that fall into the default
        // branch.
        UmengEventTracker.logEventWithParam(this, "index_tab_click", "tabId", tabId);
        AnalyticsTracker.getInstance().trackWithFlag("rr_tab_count_click", tabId, true);
    }

    @Override
    public void onForceExit() {
        finish();
    }

    // ***************************** 双击返回键处理******************************
    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. For example,
        // presses at 10,000 and 11,500 ms give 1,500 ≤ 2,000 and exit; because the time is updated
        // on every press, a third press 2,500 ms later shows the toast again.
        long timeInterval = System.currentTimeMillis() - lastBackPressTime;
        lastBackPressTime = System.currentTimeMillis();
        if (timeInterval <= BACK_EXIT_INTERVAL) {
            super.onBackPressed();
        } else {
            ToastUtils.show(R.string.exit_tips);
        }

    }

    // ***************************** 生命周期相关******************************
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the @Subscribe methods receive events
        // only in between.
        EventBus.getDefault().register(this);

        final View contentView = findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so it runs only once.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // The MQTT connection is closed when this screen is destroyed.
        MqttManager.getInstance().disconnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateEvent event) {
        // 登录状态改变，首页重新刷新
        if (SwitchManager.getInstance().isTradeVisible() && event.isLogin()) {
            mainPresenter.requestHomeAlert();
        }
        // On login, switches, coupons and MQTT are requested again; on logout, MQTT is closed, the
        // transaction fragment is removed if present, and that tab is reset through resetTab.
        if (event.isLogin()) {
            SwitchManager.getInstance().requestSwitches();
            CouponManager.getInstance().requestCoupons();
            mainPresenter.requestMqtt();
        } else {
            MqttManager.getInstance().disconnect();
            Fragment f = getSupportFragmentManager().findFragmentByTag(TAB_TRANSACTION);
            if (f != null)
                getSupportFragmentManager().beginTransaction().remove(f).commit();
            mTabHost.resetTab(TAB_TRANSACTION);
        }
        // The popup is hidden on both login and logout; it comes back on the next showPopup call.
        hidePopup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTipShowEvent(MessageTipEvent event) {
        // event.url is opened through Router only if the user accepts.
        new CommonDialog(this)
                .setTitle(event.title)
                .setMessage(event.content)
                .setPositiveButton(R.string.going, (dialog, which) -> {
                    Router.open(event.url);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later launches go through the same tab and contract handling that initView applies to
        // the first intent.
        handleIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuotationShowChangeEvent(QuotationShowEvent event) {
        updateQuotationTabVisibility();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMqttMessageEvent(MqttMessageEvent event) {
        MqttMessageInfo messageInfo = null;
        try {
             // The first parse is used only to read the type; malformed JSON is logged and the
             // message is dropped.
             messageInfo = GsonHelper.getGson().fromJson(event.getMessage(), MqttMessageInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == messageInfo) {
            return;
        }

        switch (messageInfo.getType()) {
            case "QUOTATION_CHANGE":
                // Parsed again with a TypeToken so the data field gets the QuotationChangeInfo
                // type; missing data drops the message.
                MqttMessageInfo<QuotationChangeInfo> messageData = GsonHelper.getGson().fromJson(event.getMessage(), new TypeToken<MqttMessageInfo<QuotationChangeInfo>>() {
                }.getType());
                if (null == messageData || messageData.getData() == null) {
                    return;
                }
                QuotationChangeInfo data = messageData.getData();

                // The duration of 10 * 1000 = 10,000 ms is passed as a custom display time in
                // milliseconds.
                Snackbar snackbar = Snackbar.make(mCoordinatorLayout, data.getContent(), 10 * 1000);
                snackbar.setAction("去订购", view -> {
                    // Routes back to the quotation tab with the commodity and direction, so
                    // handleIntent opens the order dialog for that contract.
                    navigateToContractWithDirect(TAB_QUOTATION, data.getCommodityId(), data.getChangeDirect());
                });
                // 出现波动显示用户埋点
                EventTracker.trackWithParam("波动","wave_id",data.getTitle());

                // 操作按钮文字颜色
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.color_FFCB2D));
                // 获取Snackbar的视图
                View snackbarView = snackbar.getView();
                snackbarView.setPadding(0, 0, 0, 0);
                snackbarView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_snackbar_bg));
                // 获取操作按钮
                Button actionButton = snackbarView.findViewById(R.id.snackbar_action);
                actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                TextView tip = snackbarView.findViewById(R.id.snackbar_text);
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.snackbar_icon);
                // setCompoundDrawables uses the drawable's bounds as they are, so they are set
                // here to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tip.setCompoundDrawables(drawable, null, null, null);
                tip.setGravity(Gravity.CENTER);
                tip.setCompoundDrawablePadding(DensityUtil.dp2px(8));
                tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tip.setSingleLine();
                snackbar.show();
                break;
            case "TASK_CENTER":
                // Message types other than these two are ignored.
                showTaskHint();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation.
        UrgentNoticeManager.getInstance().check(this);
        mainPresenter.requestTaskCenterHint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeHideChangeEvent(TradeHideEvent event) {
        // Reapplies tabs 2 to 6 from the trade switch.
        updateTabVisibility();
    }

    // ***************************** 提示消息相关pop，弹窗等******************************
    /**
     * 按弹窗类型展示对应弹窗
     *
     * @param alertInfo 弹窗信息
     */
    @Override
    public void onHomeAlert(HomeAlertInfo alertInfo) {
        // The untyped data is turned back into JSON and then parsed into the class each alert type
        // needs; empty JSON ends the method here.
        String data = GsonHelper.getGson().toJson(alertInfo.getData());
        if (TextUtils.isEmpty(data)) {
            return;
        }
        switch (alertInfo.getType()) {
            case LOSS_BOX: {
                PopTypeInfo lossBox = GsonHelper.getGson().fromJson(data, new TypeToken<PopTypeInfo>() {
                }.getType());
                if (lossBox != null) {
                    // Registering this activity lets the dialog report a coupon reward back
                    // through onNonPointReward.
                    TotalLossDialog.setRewardCallback(this);
                    TotalLossDialog.start(this, lossBox, alertInfo.getType().getDesc());
                }
            }
            break;
            case NEW_COUPON_LOSS: {
                PopTypeInfo lossCoupon = GsonHelper.getGson().fromJson(data, new TypeToken<PopTypeInfo>() {
                }.getType());
                if (lossCoupon != null) {
                    NewCouponLossDialog.start(this, lossCoupon, alertInfo.getType().getDesc());
                }
            }
            break;
            case NEW_COUPON_GAIN: {
                PopTypeInfo gainCoupon = GsonHelper.getGson().fromJson(data, new TypeToken<PopTypeInfo>() {
                }.getType());
                if (gainCoupon != null) {
                    NewCouponGainDialog.start(this, gainCoupon, alertInfo.getType().getDesc());
                }
            }
            break;
            case COUPON_NEW_USER: {
                List<CouponInfo> coupons = GsonHelper.getGson().fromJson(data, new TypeToken<List<CouponInfo>>() {
                }.getType());
                // Only the first coupon is shown, and only while trading is on; the not-active
                // case below has no switch check.
                if (coupons != null && coupons.size() > 0 && SwitchManager.getInstance().isTradeVisible()) {
                    NewUserCouponDialog.showCouponDialog(this, coupons.get(0));
                }
            }
            break;
            case NEW_COUPON_NOT_ACTIVE: {
                List<CouponInfo> notActiveCoupons = GsonHelper.getGson().fromJson(data, new TypeToken<List<CouponInfo>>() {
                }.getType());
                if (notActiveCoupons != null && notActiveCoupons.size() > 0) {
                    NewUserCouponDialog.showNotActiveCouponDialog(this, notActiveCoupons.get(0));
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 展示邀请码信息
     *
     * @param inviteState
     */
    @Override
    public void onInviteState(InviteState inviteState) {
        // The invite dialog is shown only when the invite status is off, the account is under 72
        // hours old and it has no first payment.
        boolean inviteStatusOn = InviteUtils.isInviteStatusOn(inviteState);
            User user = UserManager.getInstance().getUser();
            //注册时间72小时以内
            long now = System.currentTimeMillis();
            // 72 * 60 * 60 * 1000 = 259,200,000 ms, which fits in an int before it is compared
            // with the long difference.
            boolean newUser = (now - user.getCreateTime()) < 72 * 60 * 60 * 1000;
            //无有效单
            boolean notFirst = !user.isFirstPay();
            if (!inviteStatusOn && newUser && notFirst) {
                InviteCodeDialog.show(this);
            }
    }

    // 初始化sdk
    public void initThirdPartySdks() {
        // Runs checkLoginAndInit before the SDKs start, so users with trading on get the popup and
        // alert requests here.
        checkLoginAndInit();

        // bugly初始化
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 一键登陆初始化
        OneLoginHelper.with()
                .setLogEnable(true)
                .init(this, "YOUR_ONELOGIN_APP_ID")
                .setRequestTimeout(8000,8000)
                .register("YOUR_ONELOGIN_APP_ID");

        // Umeng is set up with the app key, the message secret and the install channel; its log
        // output is switched off right after.
        UMConfigure.init(getApplicationContext(), AppConstants.UMENG_APP_KEY, ChannelUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, AppConstants.UMENG_MESSAGE_SECRET);

        // 关闭友盟日志输出
        UMConfigure.setLogEnabled(false);

        // Keeps an OAID that is already stored; with no OAID and no saved imei, it stores a
        // generated id as imei a single time and sends init again.
        UMConfigure.getOaid(getApplicationContext(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                if (!TextUtils.isEmpty(oaid)) {
                    // SDK提供的oaid在设备不支持的情况下返回值为null。
                    // 由于oaid为设备唯一标识，所以需要把oaid值存储起来。
                    if (TextUtils.isEmpty(SpUtils.getString("oaid",""))){
                        ApiConfig.commonParams=null;
                        SpUtils.putString("oaid", oaid);
                        mainPresenter.requestInit();
                    }
                } else {
                    if (TextUtils.isEmpty(SpUtils.getString("imei",""))) {
                        // 自定义一个imei
                        SpUtils.putString("imei",
                                DeviceIdUtils.createDeviceId());
                        // 重新请求初始化接口
                        mainPresenter.requestInit();
                    }
                }
            }
        });

        // android_id is read and stored only while none is saved; an empty value stores nothing
        // and sends no init.
        if (TextUtils.isEmpty(SpUtils.getString("android_id", ""))){
            // 获取android_id
            String androidId=getAndroidId();
            if ( androidId!= null && !TextUtils.isEmpty(androidId) ){
                ApiConfig.commonParams=null;
                SpUtils.putString("android_id",androidId);
                // 重新请求初始化接口
                mainPresenter.requestInit();
            }
        }

        OneLoginHelper.with().register("YOUR_ONELOGIN_APP_ID");

    }
    public String getAndroidId(){
        String id=Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null: a missing ANDROID_ID comes back as an empty string.
        return id == null ? "" : id;
    }
}
