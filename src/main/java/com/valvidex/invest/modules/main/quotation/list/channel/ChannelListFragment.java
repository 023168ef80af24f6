/*
 * Reuses HotListFragment's list and loading and changes only the request: prices come from
 * getChannelPrices for the channel code stored in the arguments. Create it through newInstance,
 * because requestPrices reads the code from the arguments bundle, which only newInstance sets.
 */
package com.valvidex.invest.modules.main.quotation.list.channel;

import android.os.Bundle;

import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.modules.main.quotation.list.hot.HotListFragment;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.QuotationApi;
import com.valvidex.invest.net.beans.Result;

import java.util.List;

import io.reactivex.Observable;

/**
 * A channel page of the channel quotation page: the quotes of the channel's contracts.
 */
public class ChannelListFragment extends HotListFragment {
    /**
     * Bundle key under which newInstance stores the channel code and requestPrices reads it back.
     */
    private static final String ARG_CHANNEL_CODE = "channelCode";

    public static ChannelListFragment newInstance(String channelCode) {
        ChannelListFragment fragment = new ChannelListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL_CODE, channelCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<Result<List<CommodityPriceInfo>>> requestPrices() {
        return ApiConfig.create(QuotationApi.class).getChannelPrices(getArguments().getString(ARG_CHANNEL_CODE));
    }
}
