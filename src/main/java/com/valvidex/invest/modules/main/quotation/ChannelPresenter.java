/*
 * Fetches the market channel list from QuotationApi on the io thread and hands it to the
 * QuotationFragment on the main thread.
 */
package com.valvidex.invest.modules.main.quotation;

import com.valvidex.invest.beans.MarketChannel;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.QuotationApi;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the quotation channels for the channel quotation page.
 */
public class ChannelPresenter {
    private final QuotationFragment view;

    @Inject
    public ChannelPresenter(QuotationFragment view) {
        this.view = view;
    }

    public void start() {
        ApiConfig.create(QuotationApi.class).getMarketChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<List<MarketChannel>>() {
                    @Override
                    public void onSuccess(List<MarketChannel> data) {
                        view.onChannelsLoaded(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }
}
