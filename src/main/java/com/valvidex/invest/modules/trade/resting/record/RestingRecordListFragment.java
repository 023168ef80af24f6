/*
 * Lists past resting orders page by page. loadData requests the given page with the base page size
 * and hands the rows to showData, with the server's haveNext flag as hasMore. Rows reuse
 * RestingOrderView, but no action listener is attached here, so these rows carry no modify or
 * cancel handling.
 */
package com.valvidex.invest.modules.trade.resting.record;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.modules.trade.beans.RestingOrderInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.PageResult;
import com.valvidex.invest.views.RestingOrderView;
import com.syw.base.app.BaseListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史挂单: the user's filled, cancelled or expired resting orders, page by page.
 */
public class RestingRecordListFragment extends BaseListFragment<RestingOrderInfo> {

    public static RestingRecordListFragment newInstance() {
        return new RestingRecordListFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<RestingOrderInfo> data) {
        // Reads the base class's data list directly, without a copy.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RestingOrderView view = new RestingOrderView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Unlike the waiting-order list, no OnActionListener is attached to these rows.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((RestingOrderView) holder.itemView).bindRestingOrder(data.get(position));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
    }

    @Override
    protected void loadData(int page) {
        // pageNo and pageSize go out as strings; for example, page 2 with a page size of 20 is
        // sent as "2" and "20".
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(getPageSize()));
        ApiConfig.create(ApiService.class).getRestingRecords(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<RestingOrderInfo>>() {
                    @Override
                    public void onSuccess(PageResult<RestingOrderInfo> result) {
                        // The server's haveNext is passed as hasMore, so paging follows what the
                        // server reports is left.
                        showData(result.isHaveNext(), result.getList());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures go to the base class's error display with the server message.
                        showError(msg);
                    }
                });
    }
}
