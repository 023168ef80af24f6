/*
 * Lists closed trades using the paging of its base list fragment. loadData asks for the given page
 * with the base page size and hands the response to showData. showData first lets the base class
 * update its paging state, then passes the same rows to TradeRecordAdapter, which groups them by
 * month itself. The page field links the two steps, because showData is called from the response
 * and has no page argument.
 */
package com.valvidex.invest.modules.trade.order.record;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.modules.trade.beans.TradeRecordInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.PageResult;
import com.syw.base.app.BaseListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史订单: the user's closed orders by month, page by page, through TradeRecordAdapter.
 */
public class TradeRecordListFragment extends BaseListFragment<TradeRecordInfo> {
    private TradeRecordAdapter adapter;
    /**
     * Starts at FIRST_PAGE and is overwritten by every loadData call before its request is sent.
     */
    private int page = FIRST_PAGE;

    public static TradeRecordListFragment newInstance() {
        return new TradeRecordListFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<TradeRecordInfo> data) {
        // The list given by the base class is not passed on; the adapter keeps its own rows,
        // filled only through updateRecords.
        adapter = new TradeRecordAdapter(getContext());
        return adapter;
    }

    @Override
    protected void loadData(int page) {
        this.page = page;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(getPageSize()));
        ApiConfig.create(ApiService.class).getTradeRecords(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<TradeRecordInfo>>() {
                    @Override
                    public void onSuccess(PageResult<TradeRecordInfo> result) {
                        // The server's haveNext decides whether the base class treats another page
                        // as available.
                        showData(result.isHaveNext(), result.getList());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showError(msg);
                    }
                });
    }

    /** The adapter keeps its own rows, with a title row for each month. */
    @Override
    public void showData(boolean hasMore, List<TradeRecordInfo> list) {
        super.showData(hasMore, list);
        adapter.updateRecords(list, page, true, 0);
    }
}
