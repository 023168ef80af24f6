/*
 * Shows the user's waiting resting orders in one unpaged list and handles the two actions each row
 * raises. Every row is a RestingOrderView with this fragment as its action listener. Modify opens
 * the order dialog in resting-order mode, prefilled from the row. Cancel asks for confirmation,
 * deletes the order on the server and then reloads the list from the first page. All requests are
 * tied to the fragment's lifecycle and answer on the main thread.
 */
package com.valvidex.invest.modules.trade.resting.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.main.trade.TradeFragment;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.beans.RestingOrderInfo;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.views.RestingOrderView;
import com.syw.base.app.BaseListFragment;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.widgets.dialog.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 预约挂单: the user's waiting resting orders; cancel removes one on the server, modify opens the
 * resting-order sheet for the same contract and side.
 */
public class RestingOrderListFragment extends BaseListFragment<RestingOrderInfo> implements RestingOrderView.OnActionListener {
    private TradeFragment tradeFragment;

    public static RestingOrderListFragment newInstance() {
        return new RestingOrderListFragment();
    }

    public void setTradeFragment(TradeFragment tradeFragment) {
        this.tradeFragment = tradeFragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<RestingOrderInfo> data) {
        // The adapter reads the base class's data list directly, so it shows whatever showData has
        // put there; no copy is kept.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RestingOrderView view = new RestingOrderView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Set once per created view, so recycled rows keep reporting to this fragment.
                view.setOnActionListener(RestingOrderListFragment.this);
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
        // The page argument is ignored: the server returns every waiting resting order in one
        // response.
        ApiConfig.create(ApiService.class).getRestingOrders()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<RestingOrderInfo>>() {
                    @Override
                    public void onSuccess(List<RestingOrderInfo> list) {
                        // hasMore is always false, so the base list never asks for a second page.
                        showData(false, list);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showError(msg);
                    }
                });
    }

    @Override
    public void onModify(RestingOrderInfo orderInfo) {
        // Opens a new resting-order sheet for the same contract, side and quantity. The existing
        // order is not cancelled here, and its price is not carried over.
        CreateOrderDialog.start(getContext(), CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.RESTING_ORDER)
                .commodityId(orderInfo.getCommodityId())
                .side(orderInfo.getOpenDirector())
                .lots(orderInfo.getQuantity())
                .build());
    }

    @Override
    public void onCancel(RestingOrderInfo orderInfo) {
        // Nothing is sent until the user confirms; the negative button only closes the prompt.
        new CommonDialog(getContext()).setTitle("撤销挂单")
                .setMessage("确定要撤销该挂单吗？")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The prompt closes before the request is sent, so it is gone even if the
                    // cancel fails.
                    dialog.dismiss();
                    ApiConfig.create(ApiService.class).cancelRestingOrder(orderInfo.getId())
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiCallback<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    ToastUtils.show("撤销成功");
                                    // After a successful cancel, the account data is refreshed and
                                    // the list reloads from FIRST_PAGE, so it reflects the
                                    // server's new state.
                                    UserManager.getInstance().refreshAccountInfo();
                                    loadData(FIRST_PAGE);
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    // A failed cancel only toasts the server message; the list is
                                    // left as it was.
                                    ToastUtils.show(msg);
                                }
                            });
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
