/*
 * Declares the callback through which the channel quotation page receives its loaded list of
 * MarketChannel tabs.
 */
package com.valvidex.invest.modules.main.quotation;

import com.valvidex.invest.beans.MarketChannel;

import java.util.List;

/**
 * The channel quotation page: its tabs come from the server's channel list.
 */
public interface ChannelContract {

    interface View {
        void onChannelsLoaded(List<MarketChannel> datas);
    }
}
