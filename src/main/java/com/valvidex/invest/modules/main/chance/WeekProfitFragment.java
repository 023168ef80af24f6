/*
 * Paged weekly ranking of masters; tapping a row opens that master's home page. loadData sends
 * page size and number to the presenter, whose reply comes back through showMasters together with
 * a flag that tells the base list whether another page exists.
 */
package com.valvidex.invest.modules.main.chance;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.valvidex.invest.modules.trade.follow.index.MasterWeekListAdapter;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.syw.base.app.BaseListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 高手周榜，分页加载。
 */
public class WeekProfitFragment extends BaseListFragment<MasterInfo> {

    @Inject
    WeekProfitPresenter presenter;

    private MasterWeekListAdapter adapter;
    private List<MasterInfo> rows;

    public static WeekProfitFragment newInstance() {
        return new WeekProfitFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<MasterInfo> data) {
        rows = data;
        adapter = new MasterWeekListAdapter(getContext());
        // getItem is read at tap time, so the position maps to the row shown then, not when the
        // listener was set.
        adapter.setOnItemClickListener((view, position) -> MasterHomeActivity.start(adapter.getItem(position).getUserId()));
        return adapter;
    }

    @Override
    protected void loadData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(getPageSize()));
        // Both values are sent as strings, e.g. page 3 becomes "3".
        params.put("pageNo", String.valueOf(page));
        presenter.loadMasters(params);
    }

    public void showMasters(boolean haveNext, List<MasterInfo> masters) {
        // haveNext comes from the presenter, so the base list stops paging once it receives false.
        showData(haveNext, masters);
        // The adapter is given the list object from createAdapter, not just this page.
        adapter.setData(rows);
    }
}
