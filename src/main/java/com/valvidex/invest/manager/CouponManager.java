/*
 * Caches the logged-in user's coupons. requestCoupons fetches one page on the io scheduler,
 * replaces the list on the main thread and posts CouponChangeEvent; getCoupons returns whatever
 * list is current.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.event.CouponChangeEvent;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.TradeApi;
import com.valvidex.invest.net.beans.PageResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The user's usable coupons; a new list is posted as CouponChangeEvent. */
public class CouponManager {
    private static final CouponManager INSTANCE = new CouponManager();

    private List<CouponInfo> coupons = new ArrayList<>();

    public static CouponManager getInstance() {
        return INSTANCE;
    }

    public void requestCoupons() {
        // Without a login, nothing is requested and the current list stays in place: empty at
        // start, or the last loaded list, since nothing here clears it.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Only page 1 with a size of 100 is requested, so coupons beyond the hundredth are never
        // kept.
        params.put("page", "1");
        params.put("size", "100");
        ApiConfig.create(TradeApi.class).getCoupons(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<CouponInfo>>() {
                    @Override
                    public void onSuccess(PageResult<CouponInfo> data) {
                        // The page's list replaces the old one as returned, without copying, and
                        // getCoupons hands out that same reference.
                        coupons = data.getList();
                        EventBus.getDefault().post(new CouponChangeEvent());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public List<CouponInfo> getCoupons() {
        return coupons;
    }
}
