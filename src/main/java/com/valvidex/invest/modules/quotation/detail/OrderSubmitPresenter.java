/*
 * Closes the quick-close form's selected positions one request at a time, in the order given.
 * Successes are matched to their ids by a running index. When the stream completes, the dialog
 * gets the closed ids joined by commas, but only if there are any. The holdings are reloaded
 * whether or not any close succeeded.
 */
package com.valvidex.invest.modules.quotation.detail;

import android.text.TextUtils;

import com.valvidex.invest.beans.CloseOrderInfo;
import com.valvidex.invest.manager.HoldPositionManager;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.UserApi;
import com.syw.base.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Closes the selected positions of the quick close form one after the other, then tells the form
 * which were closed and reloads the holdings.
 */
public class OrderSubmitPresenter {
    private final QuotationOrderFormDialog view;

    @Inject
    public OrderSubmitPresenter(QuotationOrderFormDialog view) {
        this.view = view;
    }

    /**
     * selectIds is a comma-joined id list such as "11,12". It is split into ids that each get one
     * closeOrder call.
     */
    public void closeOrders(String selectIds) {
        final String[] ids = selectIds.split(",");
        final List<String> closed = new ArrayList<>();
        // A one-element array so the callback can advance the counter. concatMap keeps results in
        // id order, which lets the n-th callback be paired with ids[n].
        final int[] index = {0};
        Observable.fromArray(ids)
                .concatMap(id -> ApiConfig.create(UserApi.class).closeOrder(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<CloseOrderInfo>() {
                    @Override
                    public void onSuccess(CloseOrderInfo data) {
                        // Pairs the result with the id at the running index and moves on. This
                        // relies on each closeOrder yielding exactly one result.
                        closed.add(ids[index[0]++]);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed id still advances the index, so later successes stay paired
                        // with their own ids.
                        index[0]++;
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (!closed.isEmpty()) {
                            view.onCloseOrdersSuccess(TextUtils.join(",", closed));
                        }
                        HoldPositionManager.getInstance().requestHoldPositions();
                    }
                });
    }
}
