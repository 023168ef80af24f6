/*
 * Shows page one of the master rank list in a RecyclerView built in code. The host sets period,
 * sort type and time filter through setters and then calls refresh(), because the setters alone
 * request nothing. refresh() builds the request map, calls TradeApi.getMasters, and on success
 * replaces the adapter's data, stamps the refresh time and notifies the listener. initView makes
 * the adapter and runs the first refresh, so any refresh() before that is dropped. A tap on a row
 * opens that master's home page by user id.
 */
package com.valvidex.invest.ui.follow.master.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.valvidex.invest.modules.trade.follow.index.MasterWeekListAdapter;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.TradeApi;
import com.valvidex.invest.net.beans.PageResult;
import com.valvidex.invest.ui.follow.master.enums.SortType;
import com.syw.base.app.BaseFragment;
import com.syw.base.utils.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 跟单榜：按周期、排序和时间筛选的高手列表。
 */
public class MasterRankListFragment extends BaseFragment {

    /**
     * Package-private so the members injector can assign it. It must be set before initView, whose
     * refresh() calls it.
     */
    @Inject
    TradeApi tradeApi;

    private MasterWeekListAdapter adapter;
    /**
     * Null means "no period", and the parameter is then left out of the request.
     */
    private Integer period;
    private String sortType = SortType.OVERALL.getValue();
    /**
     * Always sent as "time", even when empty.
     */
    private String timeFilter = "";
    /**
     * Wall-clock milliseconds of the last successful load, or 0 before any success.
     */
    private long lastRefreshTime;
    private OnLoadedListener onLoadedListener;

    public static MasterRankListFragment newInstance() {
        return new MasterRankListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code, and a fresh RecyclerView is returned each time, so initView
        // can cast getView() back to it.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return recyclerView;
    }

    @Override
    protected int getLayoutId() {
        // Zero because onCreateView already supplies the whole view.
        return 0;
    }

    @Override
    protected void initView() {
        // The cast relies on onCreateView having returned a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) getView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning nested scrolling off keeps the list from running its own nested scroll inside a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MasterWeekListAdapter(getContext());
        // The click reads the item at the clicked position from the adapter and passes its user id
        // to MasterHomeActivity.
        adapter.setOnItemClickListener((view, position) -> MasterHomeActivity.start(adapter.getItem(position).getUserId()));
        recyclerView.setAdapter(adapter);
        // First load, made with whatever filters were set before the view existed.
        refresh();
    }

    public void setOnLoadedListener(OnLoadedListener onLoadedListener) {
        this.onLoadedListener = onLoadedListener;
    }

    /**
     * Like the other filter setters, this only stores the value; the next refresh() sends it.
     */
    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setTimeFilter(String timeFilter) {
        this.timeFilter = timeFilter;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void refresh() {
        // Before initView the adapter is null, so the request is skipped rather than queued, and
        // initView's own refresh() picks up the current filters.
        if (adapter == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Always page 1 of 20 entries, with both numbers sent as strings. With sortType WIN_RATE
        // and period 7 the map is pageNo "1", pageSize "20", sortType "WIN_RATE", period 7 and
        // time "".
        params.put("pageNo", "1");
        params.put("pageSize", "20");
        params.put("sortType", sortType);
        // period goes in as an Integer, while the other values are strings.
        if (period != null) {
            params.put("period", period);
        }
        params.put("time", timeFilter);
        // The call goes through the fragment's bindToLifecycle() and the app's scheduler
        // transformer before ApiCallback receives it.
        tradeApi.getMasters(params)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PageResult<MasterInfo>>() {
                    @Override
                    public void onSuccess(PageResult<MasterInfo> result) {
                        // Only successes stamp the time, and the list is replaced wholesale with
                        // the returned page.
                        lastRefreshTime = System.currentTimeMillis();
                        adapter.setData(result.getList());
                        if (onLoadedListener != null) {
                            onLoadedListener.onLoadComplete();
                        }
                    }

                    // Failures leave the list, lastRefreshTime and the listener untouched.
                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    /**
     * Callback for the host, fired after each successful load.
     */
    public interface OnLoadedListener {
        void onLoadComplete();
    }
}
