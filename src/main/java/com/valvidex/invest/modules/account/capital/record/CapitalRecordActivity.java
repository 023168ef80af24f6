/*
 * Lists the user's capital flows as plain text rows. initData fetches one page from the server
 * through ApiService off the main thread. Each entry is formatted into a string and handed to
 * showRows, which fills the list and toggles the empty view. A failed request also goes through
 * showRows with an empty list, so the empty view appears instead of a blank screen. The request is
 * bound to the activity's lifecycle.
 */
package com.valvidex.invest.modules.account.capital.record;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syw.base.app.BaseActivity;
import com.syw.base.common.date.DateFormatter;
import com.syw.base.utils.toast.ToastUtils;
import com.valvidex.invest.R;
import com.valvidex.invest.beans.CapitalFlowInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.PageResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资金记录: the user's funds record (recharges, withdrawals, orders) as the server lists it.
 */
@Route(path = "/account/capital/record")
public class CapitalRecordActivity extends BaseActivity {

    public static void start() {
        ARouter.getInstance().build("/account/capital/record").navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        setTitle(R.string.capital_record);
    }

    @Override
    protected void initData() {
        // Only page 1 with up to 100 entries is requested; there is no paging, so older flows
        // beyond the first 100 never appear.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("size", "100");
        ApiConfig.create(ApiService.class).getCapitalFlows(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<CapitalFlowInfo>>() {
                    @Override
                    public void onSuccess(PageResult<CapitalFlowInfo> data) {
                        List<String> rows = new ArrayList<>();
                        for (CapitalFlowInfo flow : data.getList()) {
                            // toPlainString keeps amounts out of exponent form, e.g. a BigDecimal
                            // of 1E+3 shows as "1000", not "1E+3".
                            rows.add(getString(R.string.capital_record_item, flow.getType(),
                                    flow.getAmount().toPlainString(), DateFormatter.formatDate(flow.getTime())));
                        }
                        showRows(rows);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.show(msg);
                        // An empty list here makes showRows reveal the empty view after the error
                        // toast.
                        showRows(new ArrayList<>());
                    }
                });
    }

    /**
     * Builds a fresh adapter on every call; the empty view is visible only when rows has no
     * entries.
     */
    private void showRows(List<String> rows) {
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        findViewById(R.id.empty_tv).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
