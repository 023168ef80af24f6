/*
 * Shows the trade screen: for a logged-in user an account card above four tabbed order lists,
 * otherwise a picture carousel with a login button. refreshLoginState picks which of the two
 * layouts is visible, and it runs from initView, onRefreshData and each LoginStateEvent. In the
 * logged-out case the presenter fetches picture URLs and calls back showUnloginPics, which builds
 * the carousel and its dot indicator. A logged-out user who picks any tab but the first is sent
 * back to it and to login, and the wanted tab is kept in pendingPage until onActivityResult
 * reports success. Events from EventBus are received between onCreateView and onDestroyView,
 * including a sticky TabSwitchEvent that selects a tab.
 */
package com.valvidex.invest.modules.main.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.TimingKeyMapper;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.event.LoginStateEvent;
import com.valvidex.invest.event.TabSwitchEvent;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.base.BaseFragment;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.trade.holdposition.HoldPositionListFragment;
import com.valvidex.invest.modules.trade.order.record.TradeRecordListFragment;
import com.valvidex.invest.modules.trade.resting.list.RestingOrderListFragment;
import com.valvidex.invest.modules.trade.resting.record.RestingRecordListFragment;
import com.valvidex.invest.utils.ViewUtils;
import com.valvidex.invest.utils.indicator.TabTitleViewFactory;
import com.valvidex.invest.views.TradeAccountCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.utils.glide.GlideHelper;

import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeFragment extends BaseFragment {

    /**
     * Positions in the inherited viewPager, in the same order as getTitles and getItem; the fourth
     * page, index 3, has no constant.
     */
    public static final int TAB_HOLD = 0;
    public static final int TAB_RESTING = 1;
    public static final int TAB_HISTORY = 2;
    /**
     * Passed to the login screen from onPageSelected; onActivityResult moves to pendingPage only
     * when this code comes back with RESULT_OK.
     */
    public static final int REQUEST_LOGIN = 101;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Stays null until the first non-empty picture list arrives; onResume reads null as "pictures
     * not loaded yet".
     */
    private ImagePagerAdapter pagerAdapter;
    @BindView(R.id.state_view)
    View stateVew;
    @BindView(R.id.tradeAccountCardView)
    TradeAccountCardView tradeAccountCardView;
    @BindView(R.id.login_btn)
    AppCompatButton loginBtn;
    /**
     * Set through TradeFragment_MembersInjector; the presenter holds this fragment and calls
     * showUnloginPics and setMembershipBenefitsVisible on it.
     */
    @Inject
    TradePresenter presenter;
    @BindView(R.id.not_login_view_pager)
    ViewPager notLoginViewPager;
    @BindView(R.id.not_login_layout)
    ConstraintLayout notLoginLayout;
    @BindView(R.id.pager_indicator)
    MagicIndicator pagerIndicator;
    /**
     * The tab the user tried to open before being sent to login; it is written in onPageSelected
     * and opened in onActivityResult once the login succeeds.
     */
    private int pendingPage;

    /**
     * Draws one dot per picture, 10dp apart. Tapping a dot moves the carousel, and binding to the
     * same ViewPager makes the dots follow swipes; an earlier binding's listener is removed first.
     */
    private void initIndicator(List<String> pics) {
        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleCount(pics.size());
        circleNavigator.setCircleSpacing(DensityUtil.dp2px(10.0F));
        circleNavigator.setCircleColor(ContextCompat.getColor(getContext(), R.color.color_EB5455));
        circleNavigator.setCircleClickListener(index -> {
            // With one dot per picture, the tapped dot's index is also the carousel page index.
            selectPage(index);
        });
        pagerIndicator.setNavigator(circleNavigator);
        notLoginViewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(pagerIndicator, notLoginViewPager);
    }

    private void initPager(List<String> pics) {
        // A new adapter replaces the old one on each load, so a repeated load rebuilds the
        // carousel rather than adding pages to it.
        pagerAdapter = new ImagePagerAdapter(pics);
        notLoginViewPager.setAdapter(pagerAdapter);
    }

    private void selectPage(int index) {
        notLoginViewPager.setCurrentItem(index);
    }

    /**
     * Each page is a full-size ImageView that Glide fills from the URL at that position. The view
     * itself is the page key, so isViewFromObject compares by identity.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        List<String> pics;

        public ImagePagerAdapter(List<String> pics) {
            this.pics = pics;
        }

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GlideHelper.with(getContext()).load(pics.get(position)).into(iv);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Undoes the addView in instantiateItem, so only the pages the pager keeps around stay
            // attached.
            container.removeView((View) object);
        }
    }

    @Override
    public String[] getTitles() {
        // Index 0 is the holdings list, 1 resting orders, 2 trade records and 3 resting records,
        // matching getItem and the TAB_ constants.
        return new String[]{"持有订单", "预约挂单", "历史订单", "历史挂单"};
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index, String title) {
        return TabTitleViewFactory.create(context, index, title, this);
    }


    private void refreshLoginState() {
        // The logged-out branch requests the pictures on every call, so each refresh while logged
        // out reloads them.
        if (UserManager.getInstance().isLogin()) {
            coordinatorLayout.setVisibility(View.VISIBLE);
            notLoginLayout.setVisibility(View.GONE);
        } else {
            coordinatorLayout.setVisibility(View.GONE);
            notLoginLayout.setVisibility(View.VISIBLE);
            presenter.loadUnloginPics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which shows the card again and refreshes it; while logged out the
        // card is left alone.
        if (UserManager.getInstance().isLogin()) {
            tradeAccountCardView.setViewVisible(false);
        }
    }

    @Override
    public void onTabSelected(int page) {
        super.onTabSelected(page);
        // Logs the tab title, then records a timing only for the hold and history tabs;
        // TAB_RESTING and index 3 record none.
        UmengEventTracker.logEventWithParam(getContext(), "trade_tab_click", "name", getTabTitle(page));
        switch (page) {
            case TAB_HISTORY:
                TimingKeyMapper.recordTiming("list_history_order_times");
                break;
            case TAB_HOLD:
                TimingKeyMapper.recordTiming("list_hold_order_times");
                break;
            case TAB_RESTING:
                break;
        }
    }

    public void setMembershipBenefitsVisible(boolean visible) {
        // The presenter's callback can arrive after unbind has set this field to null; the check
        // skips such late answers.
        if (tradeAccountCardView != null) {
            tradeAccountCardView.setMembershipBenefitsIv(visible);
        }
    }

    @Override
    protected void refreshAccountCard() {
        tradeAccountCardView.refreshAll();
    }

    @Override
    protected void initView() {
        super.initView();
        ViewUtils.fitStatusBar(getContext(), stateVew);
        setTitleText(R.string.main_tab_transaction);
        initTabs();
        refreshLoginState();
        // With four pages, a limit of 3 keeps every other page within reach of any position (for
        // example, from 0 the pages 1, 2 and 3), so once all are created none are destroyed on
        // swipe.
        viewPager.setOffscreenPageLimit(3);
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the first tab is available without login; others go back to it and open the login screen
                if (position != TradeFragment.TAB_HOLD && !UserManager.getInstance().isLogin()) {
                    // Trace: logged out, tapping tab 2 stores pendingPage = 2; setCurrentItem(0)
                    // runs onPageSelected(0) first, which passes the check and records the hold
                    // timing. Then the login screen opens, and the outer call goes on to log tab 2
                    // and record the history timing.
                    pendingPage = position;
                    viewPager.setCurrentItem(TAB_HOLD);
                    LoginActivity.startActivityForResult(TradeFragment.this, REQUEST_LOGIN);
                }
                UmengEventTracker.logEventWithParam(getContext(), "trade_tab_click", "name", getTabTitle(position));
                switch (position) {
                    case TAB_RESTING:
                        break;
                    case TAB_HISTORY:
                        TimingKeyMapper.recordTiming("list_history_order_times");
                        break;
                    case TAB_HOLD:
                        TimingKeyMapper.recordTiming("list_hold_order_times");
                        break;
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        refreshLoginState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            // A cancelled or failed login leaves the pager on TAB_HOLD, where the redirect put it.
            viewPager.setCurrentItem(pendingPage);
        }
    }

    /**
     * A null or empty list, from a failure or a missing config value, leaves the carousel and
     * login button as they were; so does an answer that comes after the tab host detached the
     * page (its views are unbound then).
     */
    public void showUnloginPics(List<String> urlList) {
        if (null != urlList && urlList.size() > 0 && loginBtn != null) {
            // The button appears only together with a non-empty carousel; before that it keeps the
            // layout's own visibility.
            loginBtn.setVisibility(View.VISIBLE);
            initPager(urlList);
            initIndicator(urlList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveBundle) {
        View contentView = super.onCreateView(inflater, container, saveBundle);
        // Registering hands over a pending sticky TabSwitchEvent at once, and its handler reads
        // appbar and viewPager. That is why this comes after the content view is created.
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onCreateView, so events stop once the views are
        // unbound.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateEvent event) {
        refreshLoginState();
    }

    @OnClick(R.id.login_btn)
    public void onLoginViewClick() {
        // This path passes no REQUEST_LOGIN, so onActivityResult does not move to pendingPage
        // after this login.
        LoginActivity.navigateToLogin();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade_layout;
    }

    @Override
    public Fragment getItem(int position) {
        // Resting and holding pages get a reference back to this fragment. Any position outside 0
        // to 3 returns null.
        Fragment fragment = null;
        switch (position) {
            case TAB_RESTING:
                RestingOrderListFragment orderListFragment = RestingOrderListFragment.newInstance();
                orderListFragment.setTradeFragment(this);
                fragment = orderListFragment;
                break;
            case TAB_HISTORY:
                fragment = TradeRecordListFragment.newInstance();
                break;
            case TAB_HOLD:
                HoldPositionListFragment holdPositionListFragment = HoldPositionListFragment.newInstance();
                holdPositionListFragment.setTradeFragment(this);
                fragment = holdPositionListFragment;
                break;
            case 3:
                fragment = RestingRecordListFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTradePageSelectedEvent(TabSwitchEvent event) {
        // Removing the sticky event stops it from being applied again when the view is recreated
        // and registers once more.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getPosition() == TAB_HOLD) {
            // Expand the app bar again when switching to the first tab
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                // A non-zero offset means the app bar has been scrolled up (for example -120 px).
                // It is reset to 0 and then expanded with animation, so the first tab shows the
                // account card fully.
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                    appbar.setExpanded(true, true);
                }
            }
        }
        if (event.getPosition() != viewPager.getCurrentItem()) {
            // Changing the page runs onPageSelected, so a logged-out user sent to any tab but
            // TAB_HOLD is redirected to login there.
            viewPager.setCurrentItem(event.getPosition());
        }
    }

    public void navigateTo(String title) {
        selectTab(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLogin()) {
            tradeAccountCardView.setViewVisible(true);
            tradeAccountCardView.refreshAll();
        }

        // The user info refresh runs on every resume. Pictures load here only while logged out
        // with no adapter yet, so a carousel already shown is not fetched again by resuming.
        UserManager.getInstance().refreshUserInfo();
        if (!UserManager.getInstance().isLogin() && pagerAdapter == null) {
            presenter.loadUnloginPics();
        }
    }
}
