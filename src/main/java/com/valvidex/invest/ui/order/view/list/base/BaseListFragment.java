/*
 * Abstract pull-to-refresh list of follow orders. onCreateView puts a RecyclerView inside a
 * SmartRefreshLayout, with the OrderAdapter wrapped in a ListAdapterWrapper. initView lets
 * subclasses add a header and empty view, and initData asks for page 1. Subclasses load data in
 * requestData, then report through onOrdersLoaded and onRequestFinished. A row's follow action
 * goes to orderCheckPresenter.check with FOLLOW_ORDER and the order; onCouponEvent handles that
 * event by casting the data back to FollowOrderInfo and opening CreateOrderDialog prefilled from
 * it.
 */
package com.valvidex.invest.ui.order.view.list.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.component.trade.order.OrderCheckPresenter;
import com.valvidex.invest.component.trade.order.QuotationContract;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;
import com.valvidex.invest.views.FollowOrderView;
import com.syw.base.app.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syw.base.widgets.recycler.wrapper.ListAdapterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A pull-to-refresh list of follow orders, each shown as a FollowOrderView whose follow button
 * runs the order check and then opens the follow-order sheet.
 */
public abstract class BaseListFragment extends BaseFragment
    implements QuotationContract.CouponView, QuotationContract.CouponEventListener {

    /**
     * Package-private and set by BaseListFragmentInjector; it must be present before any row's
     * follow action is tapped.
     */
    OrderCheckPresenter orderCheckPresenter;

    /**
     * The single backing list read by OrderAdapter; only onOrdersLoaded changes it here.
     */
    protected final List<FollowOrderInfo> items = new ArrayList<>();
    private ListAdapterWrapper adapterWrapper;
    private SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The wrapper sits between the RecyclerView and OrderAdapter, so change notifications go
        // to the wrapper.
        adapterWrapper = new ListAdapterWrapper(new OrderAdapter());
        recyclerView.setAdapter(adapterWrapper);
        refreshLayout = new SmartRefreshLayout(inflater.getContext());
        refreshLayout.addView(recyclerView);
        // The refresh listener is attached only when the subclass opts in, and a pull always asks
        // for page 1.
        if (isPullToRefreshEnabled()) {
            refreshLayout.setOnRefreshListener(layout -> requestData(1));
        }
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Runs after onCreateView, so the wrapper made there already exists.
        addHeaderAndEmptyView(adapterWrapper);
    }

    @Override
    protected void initData() {
        // The first load is always page 1.
        requestData(1);
    }

    /**
     * A hook that does nothing by default.
     */
    protected void addHeaderAndEmptyView(ListAdapterWrapper adapterWrapper) {
    }

    protected abstract void requestData(int page);

    protected boolean isPullToRefreshEnabled() {
        return false;
    }

    protected boolean isAutoLoadEnabled() {
        return false;
    }

    /**
     * A refresh clears the list first, while a load-more appends. For example, 20 items plus a
     * load-more of 10 gives 30, and a refresh with null orders leaves 0.
     */
    public void onOrdersLoaded(boolean isLoadMore, List<FollowOrderInfo> orders) {
        if (!isLoadMore) {
            items.clear();
        }
        if (orders != null) {
            items.addAll(orders);
        }
        // The wrapper is notified, not the inner adapter, so wrapper-managed views see the change
        // too.
        adapterWrapper.notifyDataSetChanged();
    }

    public void onRequestFinished() {
        // Ends the pull-to-refresh indicator.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onCouponEvent(QuotationContract.CouponEvent event, Object data) {
        // Other events are ignored. The data is cast to FollowOrderInfo, which matches the order
        // OrderAdapter passes as check's last argument.
        if (event == QuotationContract.CouponEvent.FOLLOW_ORDER) {
            FollowOrderInfo order = (FollowOrderInfo) data;
            // Side comes from getOpenDirector, lots from getNum, and followTradeId from
            // getTradeId.
            CreateOrderDialog.start(getContext(), CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.FOLLOW_ORDER)
                .commodityId(order.getCommodityId())
                .skuId(order.getSkuId())
                .side(order.getOpenDirector())
                .lots(order.getNum())
                .followTradeId(order.getTradeId())
                .build());
        }
    }

    private class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FollowOrderView view = new FollowOrderView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The listener is set once per holder, at creation. It uses the order the view hands
            // it, not a position, so it stays correct after rebinding.
            view.setOnActionListener(order -> orderCheckPresenter.check(order.getCommodityId(), QuotationContract.CouponEvent.FOLLOW_ORDER, order));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        /**
         * Binding reads items by position, so items must not change without the wrapper being
         * notified.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((FollowOrderView) holder.itemView).bindOrder(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
