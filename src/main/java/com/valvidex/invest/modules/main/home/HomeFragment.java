/*
 * Home screen fragment that shows a scrolling list of content sections built by HomeAdapter and
 * fed by HomePresenter through HomeView callbacks. initView sets up the list and scroll-depth
 * tracking, initData and refreshData ask the presenter to load, and each show method hands its
 * list to the adapter. EventBus events for login, coupons, messages, hidden live or trade sections
 * and the float image update the adapter, reload data or redraw a promo image inflated lazily from
 * a view stub. Coupon and follow-order clicks go to helpers made in onCreate, and coupon checks
 * are forwarded to the injected OrderCheckPresenter.
 */
package com.valvidex.invest.modules.main.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.AnalysisInfo;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.beans.FloatImgInfo;
import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.beans.HomeMenuInfo;
import com.valvidex.invest.beans.ProfitNoticeInfo;
import com.valvidex.invest.beans.TaskListInfo;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.common.ScrollMilestones;
import com.valvidex.invest.component.trade.follow.widget.dialog.FollowOrderPresenter;
import com.valvidex.invest.component.trade.order.OrderCheckPresenter;
import com.valvidex.invest.component.trade.order.QuotationContract;
import com.valvidex.invest.event.CouponChangeEvent;
import com.valvidex.invest.event.FloatImageEvent;
import com.valvidex.invest.event.LiveHideChangeEvent;
import com.valvidex.invest.event.LoginStateEvent;
import com.valvidex.invest.event.NewMessageEvent;
import com.valvidex.invest.event.TradeHideEvent;
import com.valvidex.invest.event.UserInfoEvent;
import com.valvidex.invest.manager.AnalyticsTracker;
import com.valvidex.invest.manager.AppSession;
import com.valvidex.invest.manager.CouponManager;
import com.valvidex.invest.manager.PerformanceTracker;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.activites.coupon.NewUserCouponDialog;
import com.valvidex.invest.modules.base.BaseMvpFragment;
import com.valvidex.invest.modules.information.news.beans.NewsInfo;
import com.valvidex.invest.modules.main.home.adapter.HomeAdapter;
import com.valvidex.invest.modules.message.beans.MessageInfo;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.coupon.CouponUseChecker;
import com.valvidex.invest.net.beans.HomeMallInfo;
import com.valvidex.invest.utils.ViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syw.base.utils.storage.SpUtils;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.social.beans.TopicInfo;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment implements HomeContract.HomeView, QuotationContract.CouponView, QuotationContract.CouponEventListener, NewUserCouponDialog.OnDialogCloseListener {
    /**
     * Null until refreshFloatImage first inflates rechargePopupViewStub while the float image
     * switch is on. A ViewStub inflates only once, so later calls reuse this reference.
     */
    private ImageView floatImage;
    private HomeAdapter homeAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private long startTime;
    private CouponUseChecker couponPresenter;
    private FollowOrderPresenter followOrderPresenter;
    @BindView(R.id.recharge_popup_view_stub)
    ViewStub rechargePopupViewStub;
    /**
     * Records which scroll-depth milestones were already reported. It is final and never reset, so
     * each milestone is sent once per fragment instance, even if the view is recreated.
     */
    private final ScrollMilestones scrollMilestones = new ScrollMilestones();
    @BindView(R.id.status_bar_view)
    View statusBarView;
    /**
     * Receives the coupon checks passed on by forwardToPresenter.
     */
    @Inject OrderCheckPresenter eventDispatcher;
    @Inject HomePresenter presenter;

    private void onCouponUseClick(CouponInfo couponInfo) {
        this.couponPresenter.useCoupon(couponInfo);
        UmengEventTracker.logEvent(getContext(), "index_coupon_use_click");
    }

    private void onFollowOrderClick(FollowOrderInfo followOrderInfo) {
        this.followOrderPresenter.selectFollowOrder(followOrderInfo);
        UmengEventTracker.logEvent(getContext(), "index_follow_order_click");
        // toString is called on the trade id, so a follow order with a null trade id would throw
        // here.
        EventTracker.trackWithParam("跟单", "follow_id", followOrderInfo.getTradeId().toString());
    }

    /**
     * Hides the float image while the new-user coupon dialog is up. onCouponDialogClosed shows it again.
     */
    private void onNoLoginBannerClick(View view) {
        NewUserCouponDialog.setHomeFragment(this);
        NewUserCouponDialog.showCouponDialog(getContext(), null);
        this.floatImage.setVisibility(View.GONE);
        UmengEventTracker.logEvent(getContext(), "index_no_login_banner_click");
    }

    private void onRegisterBannerClick(View view) {
        RechargeActivity.start();
        UmengEventTracker.logEvent(getContext(), "index_register_banner_click");
    }

    /**
     * Decides the float image state in this order. With the switch off, any existing image is
     * hidden. With no FloatImgInfo, the image is hidden. A logged-in user who is not first pay and
     * has a login-page URL sees that image, and tapping it opens recharge. Any other logged-in
     * user sees nothing. A logged-out user gets the home-page image loaded and the coupon-dialog
     * click handler set, but the view stays hidden. Example: logged in with isFirstPay true, so
     * the image is hidden even when a URL exists.
     */
    private void refreshFloatImage() {
        if (SwitchManager.getInstance().isFloatImageShown()) {
            if (this.floatImage == null) {
                // The null check keeps repeat calls from inflating the stub a second time, which
                // ViewStub does not allow.
                this.floatImage = this.rechargePopupViewStub.inflate().findViewById(R.id.recharge_iv);
            }
            FloatImgInfo floatImgInfo = AppSession.getInstance().getFloatImgInfo();
            if (floatImgInfo == null) {
                this.floatImage.setVisibility(View.GONE);
            } else if (UserManager.getInstance().isLogin()) {
                if (!UserManager.getInstance().getUser().isFirstPay()) {
                    if (!TextUtils.isEmpty(floatImgInfo.getHomeLoginPage())) {
                        this.floatImage.setVisibility(View.VISIBLE);
                        GlideHelper.with(getContext()).load(floatImgInfo.getHomeLoginPage()).into(this.floatImage);
                        this.floatImage.setOnClickListener(view -> onRegisterBannerClick(view));
                        // Returning early means the hide below runs only when one of the enclosing
                        // conditions failed.
                        return;
                    }
                }
                this.floatImage.setVisibility(View.GONE);
            } else {
                // Hidden until the new-user coupon dialog is dismissed
                this.floatImage.setVisibility(View.GONE);
                if (floatImgInfo != null && !TextUtils.isEmpty(floatImgInfo.getHomePage())) {
                    GlideHelper.with(getContext()).load(floatImgInfo.getHomePage()).into(this.floatImage);
                }
                // The logged-out image is loaded now but stays hidden until onCouponDialogClosed makes it
                // visible.
                this.floatImage.setOnClickListener(view -> onNoLoginBannerClick(view));
            }
        } else if (this.floatImage != null) {
            this.floatImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideBannerNotice() {
        this.homeAdapter.setBannerNoticeEnabled(false);
    }

    @Override
    public void finishRefresh() {
        // refreshLayout is inherited from BaseMvpFragment.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onCouponEvent(QuotationContract.CouponEvent couponEvent, Object obj) {
        // obj is cast by event type: FOLLOW_ORDER expects a FollowOrderInfo and
        // CREATE_ORDER_USER_COUPON a CouponInfo. A mismatched object throws ClassCastException,
        // and other events are ignored.
        switch (couponEvent) {
            case FOLLOW_ORDER:
                this.followOrderPresenter.handleFollowOrder((FollowOrderInfo) obj);
                return;
            case CREATE_ORDER_USER_COUPON:
                this.couponPresenter.handleCoupon((CouponInfo) obj);
                return;
            default:
        }
    }

    @Override
    public void onDataLoaded() {
        // A missing app_start_time reads as 0 and skips the timing metric. After recording, the
        // value is reset to 0, so only the first home load after it is stored gets timed. Example:
        // start stored at 1000 ms and load at 3500 ms records 2500.
        long appStartTime = SpUtils.getLong("app_start_time", 0L);
        if (appStartTime != 0) {
            PerformanceTracker.getInstance().record("app_start_load_time", System.currentTimeMillis() - appStartTime);
            SpUtils.putLong("app_start_time", 0L);
        }
        // Unlike the start-time metric, the loaded event is tracked on every call.
        AnalyticsTracker.getInstance().track("rr_home_loaded_event");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    protected void initView() {
        super.initView();
        ViewUtils.fitStatusBar(getContext(), this.statusBarView);
        this.statusBarView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.homeAdapter = new HomeAdapter(getContext());
        // The adapter reports taps through these listeners. The handlers use couponPresenter and
        // followOrderPresenter, which onCreate has already created.
        this.homeAdapter.setCouponListener(info -> onCouponUseClick(info));
        this.homeAdapter.setFollowOrderListener(info -> onFollowOrderClick(info));
        this.mRecyclerView.setAdapter(this.homeAdapter);
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // fraction = offset / (range − extent). Example: range 3000, extent 1000 and
                // offset 1000 give 0.5. The checks below are separate ifs, so that single scroll
                // event sends both the 25 and 50 milestones if neither was sent before.
                float offset = recyclerView.computeVerticalScrollOffset();
                float scrollRange = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
                // A list that fits on screen has no scrollable range; this guard keeps the
                // division off a zero or negative denominator.
                if (scrollRange > 0) {
                    // Report each scroll depth milestone only once
                    float fraction = offset / scrollRange;
                    if (fraction >= 0.25f && !HomeFragment.this.scrollMilestones.reached25) {
                        AnalyticsTracker.getInstance().trackWithFlag("rr_home_scroll_slide", "25", false);
                        HomeFragment.this.scrollMilestones.reached25 = true;
                    }
                    if (fraction >= 0.5f && !HomeFragment.this.scrollMilestones.reached50) {
                        AnalyticsTracker.getInstance().trackWithFlag("rr_home_scroll_slide", "50", false);
                        HomeFragment.this.scrollMilestones.reached50 = true;
                    }
                    if (fraction >= 0.75f && !HomeFragment.this.scrollMilestones.reached75) {
                        AnalyticsTracker.getInstance().trackWithFlag("rr_home_scroll_slide", "75", false);
                        HomeFragment.this.scrollMilestones.reached75 = true;
                    }
                    // fraction reaches 1.0 only when the offset equals the full scrollable range,
                    // that is, at the very bottom.
                    if (fraction >= 1.0f && !HomeFragment.this.scrollMilestones.reached100) {
                        AnalyticsTracker.getInstance().trackWithFlag("rr_home_scroll_slide", "100", false);
                        HomeFragment.this.scrollMilestones.reached100 = true;
                    }
                }
            }
        });
    }

    @Override
    protected void refreshData() {
        this.presenter.loadData();
    }

    @Override
    public void onShown() {
        super.onShown();
        // Asks the RecyclerView's parents not to intercept its touch events, each time the
        // fragment is shown.
        this.mRecyclerView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        super.onRefresh(layout);
        AnalyticsTracker.getInstance().track("rr_home_pull_refresh");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChangeEvent(CouponChangeEvent couponChangeEvent) {
        // Coupons come from CouponManager here, not from a presenter reload.
        showCoupons(CouponManager.getInstance().getCoupons());
        this.homeAdapter.setTitleAccountState(UserManager.getInstance().isLogin());
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // These helpers are created in onCreate, before the view exists, because the click
        // listeners set in initView call them.
        this.couponPresenter = new CouponUseChecker(getContext(), this);
        this.followOrderPresenter = new FollowOrderPresenter(getContext(), getChildFragmentManager(), this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime. The handlers use homeAdapter and the view stub, which belong to the view.
        EventBus.getDefault().register(this);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this.homeAdapter.stopMidnightRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatImageEvent(FloatImageEvent floatImageEvent) {
        refreshFloatImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveHideChangeEvent(LiveHideChangeEvent liveHideChangeEvent) {
        this.homeAdapter.rebuildItems();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateEvent loginStateEvent) {
        this.homeAdapter.setTitleAccountState(loginStateEvent.isLogin());
        refreshData();
        refreshFloatImage();
        // On logout, coupons are cleared and onCouponDialogClosed makes the float image visible again.
        // refreshFloatImage leaves it hidden for logged-out users.
        if (!loginStateEvent.isLogin()) {
            showCoupons(null);
            onCouponDialogClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        if (event.hasNewMessage()) {
            this.homeAdapter.setTitleMessageState(true);
        } else {
            this.homeAdapter.setTitleMessageState(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users get a refresh on resume. The logged-out image is shown through
        // onCouponDialogClosed instead.
        if (UserManager.getInstance().isLogin()) {
            refreshFloatImage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeHideChangeEvent(TradeHideEvent tradeHideEvent) {
        // Same steps as the live-hide handler, plus a float image refresh.
        this.homeAdapter.rebuildItems();
        refreshData();
        refreshFloatImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UserInfoEvent userInfoEvent) {
        this.homeAdapter.updateTitleLoginState();
    }

    /**
     * Shows the float image after the coupon dialog closes, when the feature is available and a
     * logged-out image exists. If the stub was never inflated,
     * refreshFloatImage inflates it first when the feature is available. Otherwise the image stays
     * null and nothing is shown.
     */
    @Override
    public void onCouponDialogClosed() {
        FloatImgInfo info = AppSession.getInstance().getFloatImgInfo();
        if (!SwitchManager.getInstance().isFloatImageShown() || info == null || TextUtils.isEmpty(info.getHomePage())) {
            return;
        }
        if (this.floatImage != null) {
            this.floatImage.setVisibility(View.VISIBLE);
        } else {
            // refreshFloatImage inflates the stub here because the switch check above passed, and
            // it applies its own visibility rules. The next line then makes the image visible
            // regardless of those rules.
            refreshFloatImage();
            if (this.floatImage != null) {
                this.floatImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void forwardToPresenter(String contractCode, QuotationContract.CouponEvent couponEvent, Object data) {
        // The contract code, event and data are passed unchanged to the injected
        // OrderCheckPresenter.
        this.eventDispatcher.check(contractCode, couponEvent, data);
    }

    @Override
    public void showAnalysis(List<AnalysisInfo> list) {
        this.homeAdapter.setAnalyses(list);
    }

    @Override
    public void showBanners(List<BannerInfo> list) {
        this.homeAdapter.setBanners(list);
    }

    @Override
    public void showContractPrices(List<? extends ContractPriceInfo> list) {
        this.homeAdapter.setContractPrices(list);
    }

    @Override
    public void showCoupons(List<CouponInfo> list) {
        this.homeAdapter.setCoupons(list);
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showFollowOrders(List<FollowOrderInfo> list) {
        this.homeAdapter.setFollowOrders(list);
    }

    @Override
    public void showGainSquares(boolean haveNext, List<GainSquareInfo> list) {
        this.homeAdapter.setGainSquares(list);
    }

    @Override
    public void showHomeMenus(List<HomeMenuInfo> list) {
        this.homeAdapter.setMenus(list);
    }

    @Override
    public void showMallItems(List<HomeMallInfo> list) {
        // Caps mall items at six. A null list or one of up to six items passes through unchanged;
        // longer lists are cut to the first six. Example: 9 items leaves items 0 to 5. subList
        // returns a view backed by the presenter's list, not a copy.
        if (list == null || list.size() <= 6) {
            this.homeAdapter.setMalls(list);
            return;
        }
        this.homeAdapter.setMalls(list.subList(0, 6));
    }

    @Override
    public void showMarquee(List<String> list) {
        this.homeAdapter.setQuotations(list);
    }

    @Override
    public void showMessages(List<MessageInfo> list) {
        this.homeAdapter.setMessages(list);
    }

    @Override
    public void showNews(List<NewsInfo> list) {
        this.homeAdapter.setNews(list);
    }

    @Override
    public void showProfitNotices(List<ProfitNoticeInfo> list) {
        this.homeAdapter.setProfitNotices(list);
    }

    @Override
    public void showTaskList(List<TaskListInfo> list) {
        this.homeAdapter.setTasks(list);
    }

    @Override
    public void showTopics(List<TopicInfo> list) {
        this.homeAdapter.setHotTopics(list);
    }

    @Override
    public void showBannerNotice() {
        // Unlike hideBannerNotice, which only disables the notice, showing it also triggers a full
        // presenter reload.
        this.presenter.loadData();
        this.homeAdapter.setBannerNoticeEnabled(true);
    }
}
