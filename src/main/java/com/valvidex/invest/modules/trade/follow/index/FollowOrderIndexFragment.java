/*
 * Home screen of the follow-order section. A day/week tab strip selects a short top-three list on
 * masterRv, and a child MasterRankListFragment shows the full ranking. The header view feeds sort,
 * period and time choices into that child. Tab changes and data loads go to the injected presenter
 * through onTypeSelected, and the contract callbacks showMasters and showDayProfits fill the list
 * by swapping adapters on the same RecyclerView. initView must have run before any header
 * callback, refresh click or staleness check that touches listFragment. Load time is measured from
 * onCreate to the child's load-complete callback and is reported once.
 */
package com.valvidex.invest.modules.trade.follow.index;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.TimingKeyMapper;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.DayProfitListInfo;
import com.valvidex.invest.enums.HomeModuleType;
import com.valvidex.invest.ui.follow.master.enums.SortType;
import com.valvidex.invest.ui.follow.master.list.MasterRankListFragment;
import com.valvidex.invest.manager.PerformanceTracker;
import com.valvidex.invest.modules.base.BaseListFragment;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.main.chance.TitleAdapter;
import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.valvidex.invest.modules.trade.follow.master.list.MasterListActivity;
import com.valvidex.invest.modules.trade.follow.views.FollowOrderListHeaderView;
import com.valvidex.invest.net.ApiConfig;
import com.syw.base.widgets.recycler.decoration.RecyclerDecorations;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 跟单
 */
public class FollowOrderIndexFragment extends BaseListFragment
    implements FollowOrderIndexContract.View, FollowOrderListHeaderView.OnSortFilterChangeListener {
    @Inject FollowOrderIndexPresenter presenter;

    private MasterRankListFragment listFragment;
    @BindView(R.id.header_view) FollowOrderListHeaderView headerView;

    @BindView(R.id.master_rv) RecyclerView masterRv;
    /**
     * masterRv shows one of these two adapters at a time. Both are kept as fields so switching
     * between day and week data reuses them instead of rebuilding.
     */
    private MasterWeekListAdapter weekAdapter;
    private MasterDayListAdapter dayAdapter;
    @BindView(R.id.master_title_rv) RecyclerView masterTitleRv;
    @BindView(R.id.refresh_time) TextView refreshTime;
    private TitleAdapter titleAdapter;
    /**
     * The order of this list fixes the tab indices: 0 is DAY_PROFIT and 1 is WEEK_PROFIT. Those
     * indices are what onTypeSelected and MasterListActivity.start receive.
     */
    private List<HomeModuleType> profitPeriods = new ArrayList<>();
    /**
     * 当前选中的tab
     */
    private int selectedTab = 0;

    /** 页面创建时间，用于统计加载耗时 */
    private long loadStartTime;
    /** 子 Fragment（MasterRankListFragment）是否已加载完成 */
    private boolean childLoaded = false;
    /** 是否已上报（保证只上报一次）*/
    private boolean loadTimeReported = false;

    /**
     * 子 Fragment 已加载完成且尚未上报时，上报加载耗时。
     */
    private void reportLoadTime() {
        // Both conditions must hold: the child must have finished loading and no report may have
        // been made yet. Example: created at 1000 ms and the child finishes at 1850 ms, so 850 is
        // recorded. A later completion changes nothing because loadTimeReported is then true.
        if (childLoaded && !loadTimeReported) {
            long loadTime = System.currentTimeMillis() - loadStartTime;
            PerformanceTracker.getInstance().record("follow_order_load_time", loadTime);
            loadTimeReported = true;
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 记录启动计时起点
        loadStartTime = System.currentTimeMillis();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_order_index;
    }

    @Override
    protected void initView() {
        // The child list is attached first so listFragment is already set when the header listener
        // is registered further down.
        attachListFragment();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        masterTitleRv.setLayoutManager(linearLayoutManager);
        titleAdapter = new TitleAdapter(getContext());
        profitPeriods.add(HomeModuleType.DAY_PROFIT);
        profitPeriods.add(HomeModuleType.WEEK_PROFIT);
        titleAdapter.setData(profitPeriods);
        // Position 0 is selected so the highlighted tab matches selectedTab's initial value of 0.
        titleAdapter.setSelectedPosition(0);
        masterTitleRv.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener((view, position) -> {
            onTabSelected(view, position);
        });

        masterRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so this short list moves with its scrolling parent
        // instead of scrolling on its own.
        masterRv.setNestedScrollingEnabled(false);
        masterRv.addItemDecoration(new RecyclerDecorations.Builder(getContext()).setHeightRes(
            R.dimen.divider_height).setColorRes(R.color.color_F7F8FB).build());
        weekAdapter = new MasterWeekListAdapter(getContext());
        // Only weekAdapter gets a click listener, so taps on rows lead to a master's home page
        // only while the week list is shown.
        weekAdapter.setOnItemClickListener((view, position) -> {
            onMasterClicked(view, position);
        });
        dayAdapter = new MasterDayListAdapter(getContext());
        // The list starts on dayAdapter, matching tab 0, until data arrives.
        masterRv.setAdapter(dayAdapter);

        headerView.setOnSortFilterChangeListener(this);
        headerView.setSort(SortType.OVERALL);
    }

    /**
     * 挂载跟单榜列表 Fragment；新建时注册加载完成的回调。
     */
    private void attachListFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // An existing child is looked up first, so one restored by the FragmentManager is reused
        // rather than added twice. In that case no load listener is registered, childLoaded stays
        // false and no load time is reported.
        listFragment = (MasterRankListFragment) fragmentManager.findFragmentById(R.id.frag_container_layout);
        if (listFragment == null) {
            listFragment = MasterRankListFragment.newInstance();
            listFragment.setOnLoadedListener(new MasterRankListFragment.OnLoadedListener() {
                @Override
                public void onLoadComplete() {
                    childLoaded = true;
                    reportLoadTime();
                }
            });
            // commit() is asynchronous, so the child is added on a later main-thread pass even
            // though listFragment is already assigned.
            fragmentManager.beginTransaction().add(R.id.frag_container_layout, listFragment).commit();
        }
    }

    private void onTabSelected(View view, int position) {
        // Tapping the tab that is already selected returns early, so no duplicate request is sent.
        if (position == titleAdapter.getSelectedPosition()) return;
        selectedTab = position;
        titleAdapter.setSelectedPosition(position);
        presenter.onTypeSelected(selectedTab);
        UmengEventTracker.logEvent(getContext(), "change_tab_click");
    }

    private void onMasterClicked(View view, int position) {
        // The position indexes weekAdapter, because this handler is only attached to that adapter.
        MasterInfo info = weekAdapter.getItem(position);
        MasterHomeActivity.start(info.getUserId());
        TimingKeyMapper.recordTiming("master_rank_times");
    }

    private void requestMasters(int position) {
        presenter.onTypeSelected(position);
    }

    @Override protected void loadData() {
        // Both the first load and a reload ask for the currently selected tab, so a reload keeps
        // the user's choice.
        requestMasters(selectedTab);
    }

    @Override protected void reloadData() {
        requestMasters(selectedTab);
    }

    @Override public void showMasters(List<MasterInfo> masters) {
        // Fewer than three masters leaves the list and its current adapter unchanged. Three or
        // more replace the week data and switch masterRv over to weekAdapter.
        if (masters != null && masters.size() > 2) {
            weekAdapter.setData(masters);
            weekAdapter.notifyDataSetChanged();
            masterRv.setAdapter(weekAdapter);
        }
    }

    @Override public void showDayProfits(List<DayProfitListInfo> profits) {
        // With two or fewer entries nothing changes and the previous adapter stays on screen.
        // Otherwise the list switches back to dayAdapter.
        if (profits != null && profits.size() > 2) {
            // Shows only the first three entries. subList is a view backed by profits, so later
            // changes to profits show through.
            dayAdapter.setData(profits.subList(0, 3));
            dayAdapter.notifyDataSetChanged();
            masterRv.setAdapter(dayAdapter);
        }
    }

    @Override public void onPeriodChanged(Integer period) {
        // listFragment is assigned in attachListFragment during initView, so these callbacks
        // rely on initView having run.
        listFragment.setPeriod(period);
        listFragment.refresh();
    }

    @Override public void onSortChanged(@NonNull SortType sort) {
        // Choosing a sort clears the time filter, so an earlier time selection does not narrow the
        // new sort.
        listFragment.setSortType(sort.getValue());
        listFragment.setTimeFilter("");
        listFragment.refresh();
    }

    @Override public void onTimeChanged(String time) {
        // A time choice forces the TIME sort together with the chosen value. A later onSortChanged
        // clears that value again.
        listFragment.setSortType("TIME");
        listFragment.setTimeFilter(time);
        listFragment.refresh();
    }

    @Override public void onFilterCleared() {
    }

    @OnClick({
        R.id.follow_rules_btn, R.id.master_ranking_list_tv, R.id.refresh_time, R.id.refresh_follow
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow_rules_btn://规则
                BrowserActivity.start(ApiConfig.ApiUrls.FOLLOW_RULES_URL, null,true);
                UmengEventTracker.logEvent(view.getContext(), "follow_order_rule_click");
                break;
            case R.id.master_ranking_list_tv://榜单
                // Passes true while the week tab (index 1) is selected and false for the day tab.
                MasterListActivity.start(selectedTab != 0);
                UmengEventTracker.logEvent(view.getContext(), "follow_order_rank_click");
                break;
            case R.id.refresh_time:
            // Both refresh controls reload only the child ranking list, not the top-three list or
            // the refresh time label.
            case R.id.refresh_follow:
                listFragment.refresh();
                UmengEventTracker.logEvent(view.getContext(), "follow_order_refresh_click");
                break;
            default:
                break;
        }
    }

    public void updateRefreshTime(){
        // The current time is formatted as hour and minute after a literal prefix. For example,
        // 14:05 gives 刷新于14:05.
        refreshTime.setText(DateFormat.format("刷新于HH:mm", System.currentTimeMillis()));
    }

    @Override public void refreshIfStale() {
        // A missing child, or a last refresh time of 0, means nothing has loaded yet, so no
        // refresh is forced.
        if (listFragment == null || listFragment.getLastRefreshTime() == 0L) {
            return;
        }
        long now = System.currentTimeMillis();
        long masterListAge = now - listFragment.getLastRefreshTime();// 跟单榜列表距上次刷新的时长
        // The threshold is 2 * 60 * 1000 = 120000 ms. A last refresh 150 s ago gives 150000 >
        // 120000 and refreshes; an age of exactly 120000 does not.
        if (masterListAge > 2 * 60 * 1000) {
            listFragment.refresh();
        }

    }


    /**
     * 加载完成回调。
     */
    public interface LoadCompleteListener {
        void onLoadComplete();
    }
}
