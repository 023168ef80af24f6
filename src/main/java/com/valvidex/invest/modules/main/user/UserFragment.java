/*
 * Drives the personal-center screen: avatar and nickname, level and experience progress, a
 * four-column function grid, a menu list, an activity banner, and account or order cards. The
 * single flag SwitchManager.isTradeVisible picks one of two layouts, and most update methods
 * re-read it rather than caching it. Data arrives through UserPresenter and VersionPresenter
 * callbacks and through EventBus subscribers, which are live only between onCreateView and
 * onDestroyView. initView must create both adapters before any update method that touches them
 * runs; loadData then fills user details and triggers a full refresh. Taps route to other screens,
 * with login checks on some paths and analytics events logged along the way.
 */
package com.valvidex.invest.modules.main.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;
import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.model.MsgNotice;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.TimingKeyMapper;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.beans.InviteState;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.beans.UserExperienceInfo;
import com.valvidex.invest.beans.UserMenuInfo;
import com.valvidex.invest.enums.UserFunctionType;
import com.valvidex.invest.enums.UserMenuType;
import com.valvidex.invest.event.CouponChangeEvent;
import com.valvidex.invest.event.LoginStateEvent;
import com.valvidex.invest.event.NewMessageEvent;
import com.valvidex.invest.event.NewVersionEvent;
import com.valvidex.invest.event.ServiceMessageEvent;
import com.valvidex.invest.event.TradeHideEvent;
import com.valvidex.invest.event.UserExperienceEvent;
import com.valvidex.invest.event.UserInfoEvent;
import com.valvidex.invest.manager.CouponManager;
import com.valvidex.invest.manager.PerformanceTracker;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.about.AboutActivity;
import com.valvidex.invest.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.valvidex.invest.modules.account.userinfo.UserInfoActivity;
import com.valvidex.invest.modules.base.BaseMvpFragment;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.message.MessageCenterActivity;
import com.valvidex.invest.modules.service.AiCustomerActivity;
import com.valvidex.invest.modules.setting.SettingActivity;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.version.VersionContract;
import com.valvidex.invest.modules.version.VersionPresenter;
import com.valvidex.invest.modules.version.beans.VersionInfo;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.route.Router;
import com.valvidex.invest.utils.InviteUtils;
import com.valvidex.invest.utils.AmountFormat;
import com.valvidex.invest.utils.ViewUtils;
import com.valvidex.invest.views.PlanBUserAccountCardView;
import com.valvidex.invest.views.TradeAccountCardView;
import com.valvidex.invest.views.UserOrderCardView;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心Fragment
 */

public class UserFragment extends BaseMvpFragment implements UserContract.View, VersionContract.View,
        ItemClickListener {

    /**
     * Status-bar spacer; initView passes it to ViewUtils.fitStatusBar.
     */
    @BindView(R.id.state_view)
    View stateVew;
    @BindView(R.id.ll_root)
    LinearLayout rootLayout;

    @BindView(R.id.top_view_layout)
    LinearLayout topViewLayout;

    @BindView(R.id.avatar_iv)
    ImageView avatarIv;

    @BindView(R.id.nickname_tv)
    TextView nicknameTv;

    @BindView(R.id.experience_layout)
    View experienceLayout;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.total_experience_tv)
    TextView experienceTv;

    @BindView(R.id.experience_pb)
    ProgressBar experiencePb;

    @BindView(R.id.no_login_tv)
    TextView noLoginTv;

    @BindView(R.id.setting_tv)
    ImageView settingIv;

    @BindView(R.id.user_function_rv)
    RecyclerView functionRv;

    /**
     * Membership red point, toggled by setMembershipRedPoint together with the account card's own
     * indicator.
     */
    @BindView(R.id.red_point_iv)
    ImageView mRedPointIv;

    @BindView(R.id.menu_rv)
    RecyclerView menuRv;

    /**
     * Banner container. updateActivityBanner decides its visibility, and updateLoginView also
     * hides it directly in the non-trade layout.
     */
    @BindView(R.id.avtivity_layout)
    LinearLayout activityLayout;

    @BindView(R.id.iv_float_image_state)
    ImageView ivFloatImageState;

    @BindView(R.id.vip_welfare_tv)
    TextView welfareTv;

    @BindView(R.id.account_card_view)
    TradeAccountCardView accountCardView;

    @BindView(R.id.plan_b_account_card_view)
    PlanBUserAccountCardView planBAccountCardView;

    @BindView(R.id.user_order_card_view)
    UserOrderCardView userOrderCardView;


    /**
     * Real-name prompt; its visibility is always decided by updateRealNameTip or by the non-trade
     * branch of updateLoginView.
     */
    @BindView(R.id.realname_tip_layout)
    View realnameTipLayout;

    /**
     * Injected before initView runs, because initView already calls getFunctionList and
     * updateFunctionMenu calls getMenuList.
     */
    @Inject
    UserPresenter presenter;
    @Inject
    VersionPresenter versionPresenter;

    /**
     * Created in initView and null until then; updateExperience, setTaskCenterState and the login
     * handler dereference it without a check.
     */
    private UserFunctionAdapter functionAdapter;

    /**
     * Also created in initView. Only updateServiceUnread checks it for null; every other user
     * assumes it exists.
     */
    private UserMenuAdapter menuAdapter;
    /**
     * Contact number used to build the menu list and by callPhone. It starts as an empty string,
     * so the equals call in refreshMenuByPhone has a non-null receiver on its first call.
     */
    private String phone = "";

    /**
     * Set in onCreateView and read by reportLoadTime to measure how long the screen took to load.
     */
    private long startTime; // 开始时间

    /**
     * Last banner delivered by the presenter. It is null before any result arrives and after an
     * empty result.
     */
    private BannerInfo banner;
    /**
     * Separates "no banner yet" from "banner came back empty". Both leave banner null, but only
     * the failed case shows the fallback image.
     */
    private boolean bannerFailed; // 广告加载是否失败
    /**
     * Sent as the "state" parameter of the banner click analytics events.
     */
    private int adState = 1;

    @Override
    public void onVersionCheckFailed() {
        ToastUtils.show("检查版本失败");
    }

    @Override
    public void onBannerEmpty() {
        // Marks the banner as failed so updateActivityBanner shows the bundled fallback drawable
        // instead of hiding the slot.
        banner = null;
        bannerFailed = true;
        updateActivityBanner();
    }

    @Override
    public void onBannerLoaded(BannerInfo bannerInfo) {
        // Clearing bannerFailed lets a later successful load win over an earlier empty result.
        this.banner = bannerInfo;
        bannerFailed = false;
        updateActivityBanner();
    }

    /**
     * Three cases. A banner with a photo loads that photo, with the fallback as the error image. A
     * failed load shows the fallback directly. Otherwise the slot is hidden. Example: a banner
     * with an empty main photo and bannerFailed false ends in the hidden branch. In both visible
     * branches the container still stays GONE in the non-trade mode.
     */
    private void updateActivityBanner() {
        // Reads the field into a local once, so the null check and the load use the same
        // reference.
        BannerInfo banner = this.banner;
        if (banner != null && !TextUtils.isEmpty(banner.getMainPhoto())) {
            activityLayout.setVisibility(SwitchManager.getInstance().isTradeVisible() ? View.VISIBLE : View.GONE);
            GlideHelper.with(this)
                    .load(banner.getMainPhoto())
                    .error(R.drawable.img_user_float_four)
                    .into(ivFloatImageState);
        } else if (bannerFailed) {
            activityLayout.setVisibility(SwitchManager.getInstance().isTradeVisible() ? View.VISIBLE : View.GONE);
            ivFloatImageState.setImageResource(R.drawable.img_user_float_four);
        } else {
            activityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the menu from the presenter using the current mode and phone, so it must be rerun
     * whenever either of them changes.
     */
    private void updateFunctionMenu() {
        functionRv.setVisibility(SwitchManager.getInstance().isTradeVisible() ? View.VISIBLE : View.GONE);
        menuAdapter.setData(presenter.getMenuList(SwitchManager.getInstance().isTradeVisible(), phone));
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * The tip shows only in trade mode, with a logged-in user who has no real name. A null user
     * counts as "hide", so logged-out users never see it.
     */
    private void updateRealNameTip() {
        if (SwitchManager.getInstance().isTradeVisible()) {
            if (UserManager.getInstance().getUser() == null || UserManager.getInstance().getUser().isHasRealName()) {
                realnameTipLayout.setVisibility(View.GONE);
            } else {
                realnameTipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            realnameTipLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Returns early when the adapter has not been created yet, because an event or refreshAll
     * could otherwise reach setMenuTips first.
     */
    private void updateServiceUnread() {
        if (menuAdapter == null) {
            return;
        }

        // Asks the Udesk SDK for the unread count of the connection tied to this device's SDK
        // token.
        int unreadCount = UdeskSDKManager.getInstance().getCurrentConnectUnReadMsgCount(getContext(),
                UdeskSDKManager.getInstance().getSdkToken(getContext()));

        // A count of zero clears the tip. Any other count is shown as text, e.g. 3 becomes "3".
        if (unreadCount == 0) {
            menuAdapter.setMenuTips(UserMenuType.ONLINE_SERVICE, "");
        } else {
            menuAdapter.setMenuTips(UserMenuType.ONLINE_SERVICE, "" + unreadCount);
        }
    }

    /**
     * Shows level, points and upgrade progress only when logged in, experience info exists and
     * trade mode is on. The points description is cleared only when info is null, so in non-trade
     * mode it keeps its previous text.
     */
    private void updateExperience() {
        if (UserManager.getInstance().isLogin()) {
            UserExperienceInfo info = UserManager.getInstance().getUserExperienceInfo();
            if (info == null) {
                experienceLayout.setVisibility(View.GONE);
                levelTv.setVisibility(View.GONE);
                functionAdapter.setFunctionDesc(UserFunctionType.INTEGRAL, "");
            } else {
                if (SwitchManager.getInstance().isTradeVisible()) {
                    levelTv.setVisibility(View.VISIBLE);
                    functionAdapter.setFunctionDesc(UserFunctionType.INTEGRAL, getString(R.string.integral_count, AmountFormat.formatLongWithCommas(info.getPoint())));
                    levelTv.setText(getString(R.string.user_level, info.getLevel()));
                    experienceLayout.setVisibility(View.VISIBLE);
                    experienceTv.setText(getString(R.string.distance_to_upgrade, info.getAmount(), info.getNextLevelAmount()));
                    // The max is set before the progress because ProgressBar clamps progress to
                    // the current max. Example: amount 300 with nextLevelAmount 1000 shows the bar
                    // 30% full. In the reverse order, an old max of 100 would have cut 300 down to
                    // 100.
                    experiencePb.setMax(info.getNextLevelAmount());
                    experiencePb.setProgress(info.getAmount());
                } else {
                    experienceLayout.setVisibility(View.GONE);
                    levelTv.setVisibility(View.GONE);
                }
            }
        } else {
            experienceLayout.setVisibility(View.GONE);
            levelTv.setVisibility(View.GONE);
        }
    }

    /**
     * A present user gets a circle-cropped avatar with a default placeholder plus the nickname;
     * otherwise the default avatar and the login prompt are shown. The banner and real-name tip
     * are then recomputed because both depend on user state.
     */
    private void updateUserInfo() {
        if (UserManager.getInstance().getUser() != null) {
            User user = UserManager.getInstance().getUser();
            GlideHelper.with(this)
                    .load(user.getProfilePhoto())
                    .placeholder(R.drawable.default_user)
                    .circleCrop()
                    .into(avatarIv);
            nicknameTv.setText(user.getNickname());
            nicknameTv.setVisibility(View.VISIBLE);
            noLoginTv.setVisibility(View.GONE);
        } else {
            nicknameTv.setVisibility(View.GONE);
            avatarIv.setImageResource(R.drawable.default_user);
            noLoginTv.setVisibility(View.VISIBLE);
        }
        updateActivityBanner();
        updateRealNameTip();
    }

    /**
     * Picks the layout from isTradeVisible alone and reads no login state. Trade mode shows the
     * grid, menu and trade account card on white. The other mode shows the settings icon, plan B
     * card and order card over a background image.
     */
    private void updateLoginView() {
        if (SwitchManager.getInstance().isTradeVisible()) {
            functionRv.setVisibility(View.VISIBLE);
            menuRv.setVisibility(View.VISIBLE);
            // Banner and tip are recomputed rather than set VISIBLE, because each has its own
            // extra conditions.
            updateActivityBanner();
            updateRealNameTip();
            welfareTv.setVisibility(View.VISIBLE);

            accountCardView.setVisibility(View.VISIBLE);
            settingIv.setVisibility(View.GONE);
            planBAccountCardView.setVisibility(View.GONE);
            userOrderCardView.setVisibility(View.GONE);
            topViewLayout.setBackground(null);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            functionRv.setVisibility(View.GONE);
            menuRv.setVisibility(View.GONE);
            activityLayout.setVisibility(View.GONE);
            realnameTipLayout.setVisibility(View.GONE);
            welfareTv.setVisibility(View.GONE);

            settingIv.setVisibility(View.VISIBLE);
            accountCardView.setVisibility(View.GONE);
            planBAccountCardView.setVisibility(View.VISIBLE);
            userOrderCardView.setVisibility(View.VISIBLE);
            topViewLayout.setBackground(getResources().getDrawable(R.drawable.img_top_view_bg));
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_F7F8FB));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * Both lists run with nested scrolling off so they move with the outer page, and with no item
     * animator so tip and description updates redraw without change animations.
     */
    @Override
    protected void initView() {
        super.initView();
        ViewUtils.fitStatusBar(getContext(), stateVew);

        menuRv.setNestedScrollingEnabled(false);
        menuRv.setItemAnimator(null);
        menuRv.setLayoutManager(new LinearLayoutManager(getContext()));
        menuAdapter = new UserMenuAdapter(getContext());
        menuAdapter.setOnItemClickListener(this);
        menuRv.setAdapter(menuAdapter);


        functionRv.setNestedScrollingEnabled(false);
        functionRv.setItemAnimator(null);
        // The function grid uses four columns.
        functionRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        functionAdapter = new UserFunctionAdapter(getContext());
        functionAdapter.setOnItemClickListener(this);
        functionRv.setAdapter(functionAdapter);
        // The function list is filled once here. The menu list depends on mode and phone, so
        // updateFunctionMenu fills it instead.
        functionAdapter.setData(presenter.getFunctionList());
        functionAdapter.notifyDataSetChanged();

        // Must follow adapter creation, since both methods write through the adapters.
        updateFunctionMenu();
        updateLoginView();

        // Each non-null Udesk notice is turned into a ServiceMessageEvent. Its subscriber uses
        // ThreadMode.MAIN, so the unread count is re-read on the main thread whichever thread the
        // SDK calls back on.
        UdeskSDKManager.getInstance().setNewMessage(new IUdeskNewMessage() {
            @Override
            public void onNewMessage(MsgNotice msgNotice) {
                if (msgNotice != null) {
                    EventBus.getDefault().post(new ServiceMessageEvent());
                }
            }
        });

        signIcon = getResources().getDrawable(R.drawable.icon_sign);
        signIcon.setBounds(0, 0, signIcon.getMinimumWidth(), signIcon.getMinimumHeight());
    }

    private Drawable signIcon;


    /**
     * Header taps. Avatar, nickname and login prompt lead to user info when logged in and to login
     * otherwise. Level and experience open the benefits page without a login check, while the
     * welfare link and task center do check login. Analytics are logged whichever branch runs.
     */
    @OnClick({R.id.avatar_fl, R.id.setting_tv, R.id.realname_layout, R.id.level_tv,
            R.id.avtivity_layout, R.id.vip_welfare_tv, R.id.realname_tip_layout,
            R.id.task_center_tv, R.id.nickname_tv, R.id.experience_layout, R.id.no_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_login_tv:
            case R.id.nickname_tv:
            case R.id.avatar_fl:
                if (UserManager.getInstance().isLogin()) {
                    UserInfoActivity.start();
                } else {
                    LoginActivity.navigateToLogin();
                }
                UmengEventTracker.logEvent(getContext(), "mine_head_userinfo_click");
                TimingKeyMapper.recordTiming("user_head_times");
                break;
            case R.id.experience_layout:
            case R.id.level_tv:
                BrowserActivity.start(ApiConfig.ApiUrls.MEMBERSHIP_BENEFITS_URL, null, true);
                UmengEventTracker.logEvent(getContext(), "mine_head_level_click");
                break;
            case R.id.task_center_tv:
                if (UserManager.getInstance().isLogin()) {
                    Router.open(ApiConfig.ApiUrls.TASK_CENTER_URL);
                    TimingKeyMapper.recordTiming("sign_in_times");
                } else {
                    LoginActivity.navigateToLogin();
                }
                UmengEventTracker.logEvent(getContext(), "mine_head_sign_click");
                break;
            case R.id.avtivity_layout:
                // 点击活动广告
                if (banner != null && !TextUtils.isEmpty(banner.getLinkUrl())) {
                    Router.open(banner.getLinkUrl());
                }

                // An anonymous HashMap subclass that carries adState as the "state" parameter for
                // both trackers.
                HashMap<String, String> map = new HashMap<String, String>() {{
                    put("state", String.valueOf(adState));
                }};
                UmengEventTracker.logEventWithParams(getContext(), "mine_walfare_ad_click", map);
                EventTracker.trackWithParams("活动横幅", map);
                break;
            case R.id.realname_tip_layout:
            case R.id.realname_layout: // 实名认证
                // The prompt and the real-name row open the same screen and log the same events.
                RealNameAuthenticationActivity.start();
                UmengEventTracker.logEvent(getContext(), "mine_mid_realname_click");
                EventTracker.track("实名提示");
                break;
            case R.id.vip_welfare_tv: // 会员福利
                if (UserManager.getInstance().isLogin()) {
                    BrowserActivity.start(ApiConfig.ApiUrls.MEMBERSHIP_BENEFITS_URL, null, true);
                } else {
                    LoginActivity.navigateToLogin();
                }
                UmengEventTracker.logEvent(getContext(), "mine_head_welfare_click");
                break;
            case R.id.setting_tv:// 设置界面
                SettingActivity.start();
                break;
        }
    }

    /**
     * Routes by the item type that menuAdapter holds at the tapped position. Types with no case
     * here only log analytics. The help URL depends on the mode, and orders and messages require
     * login.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (menuAdapter.getItem(position).getType()) {
            case GREENHORN_GUIDE:
            case HELP_CENTER:
                BrowserActivity.start(SwitchManager.getInstance().isTradeVisible() ? ApiConfig.ApiUrls.HELP_CENTER_URL : ApiConfig.ApiUrls.PLAN_B_HELP_CENTER_URL, null, true);
                break;
            case ONLINE_SERVICE:
            case FEEDBACK:
                AiCustomerActivity.launch();
                break;
            case ABOUT:
                AboutActivity.launch(getContext()); // 关于我们
                break;
            case VERSION_UPDATE:
                // The result comes back through showVersionUpdate, showLatestVersion or
                // onVersionCheckFailed.
                versionPresenter.checkVersion();
                break;
            case MALL_PHONE: // 商城电话联系商家
                callPhone();
                break;
            case SETTING: // 设置
                SettingActivity.start();
                TimingKeyMapper.recordTiming("mine_setting_times");
                break;
            case MY_ORDER: // 我的订单
                if (UserManager.getInstance().isLogin()) {
                    BrowserActivity.start(ApiConfig.ApiUrls.ORDER_URL, "我的订单", false);
                } else {
                    LoginActivity.navigateToLogin();
                }
                break;
            case MESSAGE_CENTER:
                if (UserManager.getInstance().isLogin()) {
                    MessageCenterActivity.start();
                    TimingKeyMapper.recordTiming("message_center_times");
                } else {
                    LoginActivity.navigateToLogin();
                }
                break;
            case DELIVER_ORDER:
                if (UserManager.getInstance().isLogin()) {
                    BrowserActivity.start(ApiConfig.ApiUrls.ORDER_URL, null, true);
                } else {
                    LoginActivity.navigateToLogin();
                }
                break;
            case DELIVER_PREORDER:
                if (UserManager.getInstance().isLogin()) {
                    BrowserActivity.start(ApiConfig.ApiUrls.DELIVER_PREORDER_URL, null, true);
                } else {
                    LoginActivity.navigateToLogin();
                }
                break;
            case BE_INVITE:
                BrowserActivity.start(ApiConfig.ApiUrls.INVITE_URL, null, true);
                break;
            case MEMBERSHIP_BENEFITS:
                BrowserActivity.start(ApiConfig.ApiUrls.MEMBERSHIP_BENEFITS_URL, null, true);
                // 会员等级
                UmengEventTracker.logEvent(getContext(), "mine_head_level_click");
                break;
        }
        // Logged for every tap, including types that matched no case, with the item name taken
        // from its string resource.
        Map<String, String> map = new HashMap<String, String>() {{
            put("name", getString(menuAdapter.getItem(position).getType().getNameResId()));
        }};
        UmengEventTracker.logEventWithParams(getContext(), "mine_menu_click", map);
    }

    /**
     * ACTION_DIAL only fills in the dialer with the number and does not place the call, so the app
     * needs no CALL_PHONE permission for it.
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void showVersionUpdate(VersionInfo versionInfo) {
        // Marks the menu entry and also opens the presenter's update dialog.
        menuAdapter.setMenuTips(UserMenuType.VERSION_UPDATE, "新版本");
        versionPresenter.showUpdateDialog(getContext(), versionInfo);
    }

    @Override
    public void showLatestVersion() {
        ToastUtils.show("已是最新版本");
    }

    @Override
    public void showInviteState(InviteState state) {
        // The invite status text becomes the description of the invite menu entry.
        menuAdapter.setMenuDesc(UserMenuType.BE_INVITE, state.getContent());
    }

    /**
     * Asks the presenter to reload, then redraws unread count and banner from state already cached
     * here; new banner data arrives later through onBannerLoaded or onBannerEmpty.
     */
    @Override
    public void refreshAll() {
        refreshData();
        updateServiceUnread();
        updateActivityBanner();
    }

    @Override
    protected void refreshData() {
        presenter.refresh();
    }

    @Override
    public void onEmptyAction() {

    }

    @Override
    public void reportLoadTime() {
        // Elapsed milliseconds since onCreateView. Example: a start at 1000 and a report at 1850
        // records 850 under "personal_load_time".
        long end = System.currentTimeMillis();
        long loadTime = end - startTime;
        PerformanceTracker.getInstance().record("personal_load_time", loadTime);
    }

    /**
     * An unchanged number returns at once. A new number is always stored, so callPhone uses it,
     * but the adapter is replaced only when the item count changes; a same-sized list keeps the
     * old entries. On replacement, invite state reloads, and the banner reloads too when
     * InviteUtils.isLaxinChannel is true.
     */
    public void refreshMenuByPhone(String phone) {
        if (this.phone.equals(phone)) { // 手机号码没变，不用刷新列表
            return;
        }
        this.phone = phone;
        List<UserMenuInfo> menuList = presenter.getMenuList(SwitchManager.getInstance().isTradeVisible(), phone);
        if (menuList.size() != menuAdapter.getData().size()) {
            menuAdapter.setData(menuList);
            menuAdapter.notifyDataSetChanged();
            presenter.loadInviteState();

            if (InviteUtils.isLaxinChannel()) {
                presenter.loadActivityBanner();
            }
        }
    }

    public void unusedList(List<GainSquareInfo> list) {
    }

    @Override
    public void setTaskCenterState(boolean taskNew) {
        // Flags the task-center cell. The logout handler resets this flag to false.
        functionAdapter.setFunctionFlag(UserFunctionType.TASK_CENTER, taskNew);
    }

    /**
     * Writes the same card text as onCouponChangeEvent, so whichever runs last decides what is
     * shown.
     */
    @Override
    public void setCouponAmount(int amount) {
        // 设置优惠券数量
        accountCardView.setCouponText(String.valueOf(amount));
    }

    @Override
    public void setMembershipRedPoint(boolean visible) {
        // 会员福利红点
        mRedPointIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Only the account card is null-checked; the red point view is used directly.
        if (accountCardView != null) {
            accountCardView.setMembershipBenefitsIv(visible);
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers after the base class has built the view, and starts the load timer at the same
        // moment.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        startTime = System.currentTimeMillis();
        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before base teardown so no subscriber writes to views being released; this
        // pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        // A fixed "1" marks new messages rather than showing a count.
        if (event.hasNewMessage()) {
            menuAdapter.setMenuTips(UserMenuType.MESSAGE_CENTER, "1");
        } else {
            menuAdapter.setMenuTips(UserMenuType.MESSAGE_CENTER, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateEvent loginStateEvent) {
        // Re-runs every login-dependent part. On logout it also clears coupon, points, task flag
        // and message tip, because the update calls above leave those values untouched.
        updateUserInfo();
        updateExperience();
        refreshData();
        updateLoginView();
        if (!loginStateEvent.isLogin()) {
            functionAdapter.setFunctionDesc(UserFunctionType.COUPON, "");
            functionAdapter.setFunctionDesc(UserFunctionType.INTEGRAL, "");
            functionAdapter.setFunctionFlag(UserFunctionType.TASK_CENTER, false);
            menuAdapter.setMenuTips(UserMenuType.MESSAGE_CENTER, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UserInfoEvent userInfoEvent) {
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserExperienceInfoEvent(UserExperienceEvent event) {
        // Skipped while hidden. The next loadData or login change calls updateExperience again.
        if (isVisible()) {
            updateExperience();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceMessageEvent(ServiceMessageEvent event) {
        updateServiceUnread();
    }

    /**
     * Sticky, so the last posted event is delivered on registration and a version found before
     * this view existed still marks the menu.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewVersionEvent(NewVersionEvent event) {
        menuAdapter.setMenuTips(UserMenuType.VERSION_UPDATE, "新版本");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeHideChangeEvent(TradeHideEvent tradeHideEvent) {
        // A mode change rebuilds the menu for the new mode before switching the layout.
        updateFunctionMenu();
        updateLoginView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChangeEvent(CouponChangeEvent couponChangeEvent) {
        // When logged in, the card shows the sum of every coupon's prepay, e.g. 5 and 10.50 give
        // "15.50". toPlainString keeps exponent notation out of the text. Logged out or with no
        // coupons, it shows "0".
        List<CouponInfo> coupons = CouponManager.getInstance().getCoupons();
        if (UserManager.getInstance().isLogin()) {
            if (coupons != null && coupons.size() != 0) {
                BigDecimal prepay = BigDecimal.ZERO;
                for (CouponInfo coupon : coupons) {
                    prepay = prepay.add(coupon.getPrepay());
                }
                accountCardView.setCouponText(prepay.toPlainString());
            } else {
                accountCardView.setCouponText("0");
            }
        } else {
            accountCardView.setCouponText("0");
        }


    }


    @Override
    protected void loadData() {
        // Fills user details first, then refreshes both account cards whichever one is visible,
        // then the shared refresh.
        updateUserInfo();
        updateExperience();

        accountCardView.refreshAll();
        planBAccountCardView.refreshAll();
        refreshAll();
    }
}
