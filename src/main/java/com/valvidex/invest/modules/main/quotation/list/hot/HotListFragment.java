/*
 * Shows one quote per row in a vertical list and loads the data once. initView builds the list
 * with an anonymous adapter whose rows are ProductQuoteView instances made in code. initData then
 * subscribes to requestPrices and puts the result into that adapter, so initView must run first. A
 * subclass changes which prices load by overriding requestPrices, as ChannelListFragment does.
 */
package com.valvidex.invest.modules.main.quotation.list.hot;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.QuotationApi;
import com.valvidex.invest.net.beans.Result;
import com.valvidex.invest.views.ProductQuoteView;
import com.syw.base.app.BaseFragment;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The hot page of the channel quotation page: the quotes of all contracts, a row each.
 */
public class HotListFragment extends BaseFragment {
    /**
     * Created in initView and filled in initData's success callback; it is null until initView
     * runs.
     */
    private BaseRecyclerAdapter<CommodityPriceInfo, BaseViewHolder> adapter;

    public static HotListFragment newInstance() {
        return new HotListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote_list;
    }

    @Override
    protected void initView() {
        // The list is found through getView, so the layout fragment_quote_list with a
        // recycler_view id must already be inflated.
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter<CommodityPriceInfo, BaseViewHolder>(getContext()) {
            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ProductQuoteView view = new ProductQuoteView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder(view, null);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                ((ProductQuoteView) holder.itemView).bindCommodity(getItem(position));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        requestPrices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<CommodityPriceInfo>>() {
                    @Override
                    public void onSuccess(List<CommodityPriceInfo> data) {
                        adapter.setData(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    /**
     * Hook for subclasses. The default asks QuotationApi for all commodity prices. It is called
     * once per initData, and its request runs on the io thread.
     */
    protected Observable<Result<List<CommodityPriceInfo>>> requestPrices() {
        return ApiConfig.create(QuotationApi.class).getCommodityPrices();
    }
}
