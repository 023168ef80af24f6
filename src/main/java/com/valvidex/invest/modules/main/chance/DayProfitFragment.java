/*
 * Paged list of the day's top profits. The base list fragment asks for a page through loadData,
 * which builds the page parameters and passes them to the presenter. The presenter's reply comes
 * back through showDayProfits, which gives the page to the base class and then hands the adapter
 * the list object the base class supplied.
 */
package com.valvidex.invest.modules.main.chance;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.beans.DayProfitListInfo;
import com.valvidex.invest.modules.trade.follow.index.MasterDayListAdapter;
import com.syw.base.app.BaseListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 高手日榜。
 */
public class DayProfitFragment extends BaseListFragment<DayProfitListInfo> {

    @Inject
    DayProfitPresenter presenter;

    private MasterDayListAdapter adapter;
    private List<DayProfitListInfo> rows;

    public static DayProfitFragment newInstance() {
        return new DayProfitFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<DayProfitListInfo> data) {
        // Keeps the base class's list so showDayProfits can give that same list object to the
        // adapter.
        rows = data;
        adapter = new MasterDayListAdapter(getContext());
        return adapter;
    }

    @Override
    protected void loadData(int page) {
        Map<String, Object> params = new HashMap<>();
        // Both values travel as strings, e.g. a page size of 20 and page 2 are sent as "20" and
        // "2".
        params.put("pageSize", String.valueOf(getPageSize()));
        params.put("pageNo", String.valueOf(page));
        presenter.loadDayProfits(params);
    }

    public void showDayProfits(List<DayProfitListInfo> profits) {
        // Passes false for haveNext on every page.
        showData(false, profits);
        adapter.setData(rows);
    }
}
