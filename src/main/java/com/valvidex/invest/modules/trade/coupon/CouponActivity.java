/*
 * Screen listing the user's coupons, reached through the router path that start builds. initData
 * sends one request for the first page of up to 100 coupons and turns each coupon into a text row
 * of its name and plain prepay amount. showRows binds those rows to a simple list and toggles the
 * empty view. A failed request shows the server message and an empty list.
 */
package com.valvidex.invest.modules.trade.coupon;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.toast.ToastUtils;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.TradeApi;
import com.valvidex.invest.net.beans.PageResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的代金券: the user's usable coupons as the server lists them.
 */
@Route(path = "/trade/coupon")
public class CouponActivity extends BaseActivity {

    public static void start() {
        // The path must match the @Route value on the class, or navigation finds no target.
        ARouter.getInstance().build("/trade/coupon").navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        setTitle(R.string.my_coupon);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        // Only page 1 with size 100 is requested, and no further page is loaded, so coupons beyond
        // the first hundred are not listed.
        params.put("page", "1");
        params.put("size", "100");
        ApiConfig.create(TradeApi.class).getCoupons(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<CouponInfo>>() {
                    @Override
                    public void onSuccess(PageResult<CouponInfo> data) {
                        List<String> rows = new ArrayList<>();
                        for (CouponInfo coupon : data.getList()) {
                            rows.add(getString(R.string.coupon_item, coupon.getCouponName(),
                                    coupon.getPrepay().toPlainString()));
                        }
                        showRows(rows);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.show(msg);
                        // An empty list still goes through showRows, so the empty view appears
                        // instead of a stale list.
                        showRows(new ArrayList<>());
                    }
                });
    }

    private void showRows(List<String> rows) {
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The empty text is visible exactly when there are zero rows and hidden otherwise.
        findViewById(R.id.empty_tv).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
