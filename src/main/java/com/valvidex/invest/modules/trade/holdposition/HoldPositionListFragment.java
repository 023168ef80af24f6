/*
 * Lists the user's open positions in a RecyclerView and handles each row's actions: modify
 * stop-profit and stop-loss, close a position, and order again on the same product. The list comes
 * from a single request that returns every position. Any successful change shows a toast,
 * refreshes the account and reloads that list. While the fragment is resumed, a timer asks
 * PriceManager for prices. Every request goes through schedule, so it runs off the main thread,
 * reports back on the main thread, and ends with the fragment's lifecycle.
 */
package com.valvidex.invest.modules.trade.holdposition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.main.trade.TradeFragment;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.UserApi;
import com.valvidex.invest.views.TradeHoldPositionView;
import com.syw.base.app.BaseListFragment;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.widgets.dialog.CommonDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 持有订单: the user's open positions with live P/L; close, modify stop-profit / stop-loss and
 * continue ordering.
 */
public class HoldPositionListFragment extends BaseListFragment<HoldPositionInfo> implements TradeHoldPositionView.OnActionListener {
    /**
     * Used both as the initial delay and as the period, so requests fire 3, 6, 9 and so on seconds
     * after each resume.
     */
    private static final long POLL_SECONDS = 3;

    private TradeFragment tradeFragment;
    /**
     * Created in onResume and disposed in onPause, so a new timer starts on every resume and none
     * runs while the page is paused.
     */
    private Disposable polling;

    public static HoldPositionListFragment newInstance() {
        return new HoldPositionListFragment();
    }

    public void setTradeFragment(TradeFragment tradeFragment) {
        this.tradeFragment = tradeFragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<HoldPositionInfo> data) {
        // The adapter reads the list it was given on every call, so its size and rows follow that
        // list object.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TradeHoldPositionView view = new TradeHoldPositionView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Every row reports its buttons to this fragment, which implements the row's
                // action listener.
                view.setOnActionListener(HoldPositionListFragment.this);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TradeHoldPositionView) holder.itemView).setHoldPosition(data.get(position));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
    }

    @Override
    protected void loadData(int page) {
        // The page number is not sent; one request returns every open position.
        schedule(ApiConfig.create(UserApi.class).getHoldPositions()).subscribe(new ApiCallback<List<HoldPositionInfo>>() {
            @Override
            public void onSuccess(List<HoldPositionInfo> list) {
                showData(false, list);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed load shows the server message through the base list's error display.
                showError(msg);
            }
        });
    }

    /** While the page shows, the prices are polled, so the rows and the account card follow them. */
    @Override
    public void onResume() {
        super.onResume();
        polling = Observable.interval(POLL_SECONDS, POLL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> PriceManager.getInstance().requestPrices());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the price timer started in onResume.
        polling.dispose();
    }

    private <T> Observable<T> schedule(Observable<T> observable) {
        // Composed first, so the subscription is cut off when the fragment's lifecycle ends. The
        // work runs on the io scheduler, and results arrive on the main thread, where the
        // callbacks touch views and toasts.
        return observable.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The holdings changed on the server: the list and the account figures are fetched again. */
    private void onPositionsChanged(String message) {
        // Called after a successful modify or close; the caller supplies the toast text.
        ToastUtils.show(message);
        UserManager.getInstance().refreshAccountInfo();
        // Reloads from the first page, which for this list means the whole list.
        loadData(FIRST_PAGE);
    }

    @Override
    public void onPositionAction(HoldPositionInfo holdPositionInfo) {
    }

    @Override
    public void onModifyOrder(HoldPositionInfo holdPositionInfo) {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_modify_stop_profit_loss, null);
        EditText tpEt = content.findViewById(R.id.tp_price_et);
        EditText slEt = content.findViewById(R.id.sl_price_et);
        // toPlainString keeps prices out of exponent form; for example, a BigDecimal of 1E+2 shows
        // as 100. A null price leaves the field empty.
        tpEt.setText(holdPositionInfo.getTpPrice() != null ? holdPositionInfo.getTpPrice().toPlainString() : null);
        slEt.setText(holdPositionInfo.getSlPrice() != null ? holdPositionInfo.getSlPrice().toPlainString() : null);
        new AlertDialog.Builder(getContext()).setTitle("修改止盈止损").setView(content)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("holdPositionId", holdPositionInfo.getHoldPositionId());
                    // Both fields are sent trimmed; a field left empty is sent as an empty string
                    // rather than omitted.
                    params.put("tpPrice", tpEt.getText().toString().trim());
                    params.put("slPrice", slEt.getText().toString().trim());
                    schedule(ApiConfig.create(ApiService.class).updateStopProfitLoss(params))
                            .subscribe(new ApiCallback<HoldPositionInfo>() {
                                @Override
                                public void onSuccess(HoldPositionInfo data) {
                                    onPositionsChanged("修改成功");
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    ToastUtils.show(msg);
                                }
                            });
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onClosePosition(HoldPositionInfo holdPositionInfo) {
        new CommonDialog(getContext()).setTitle("确认平仓")
                .setMessage("确定要平仓该订单吗？")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The confirm dialog closes before the request starts, so the result shows up
                    // as a toast, not inside the dialog.
                    dialog.dismiss();
                    schedule(ApiConfig.create(ApiService.class).closeOrder(holdPositionInfo.getHoldPositionId()))
                            .subscribe(new ApiCallback<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    onPositionsChanged("平仓成功");
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    ToastUtils.show(msg);
                                }
                            });
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onContinueOrdering(HoldPositionInfo holdPositionInfo) {
        // Opens the order dialog preset to a normal order on the same commodity, SKU and direction
        // as the held position.
        CreateOrderDialog.start(getContext(), CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.NORMAL)
                .commodityId(holdPositionInfo.getCommodityId())
                .skuId(holdPositionInfo.getSkuId())
                .side(holdPositionInfo.getOpenDirector())
                .build());
    }
}
