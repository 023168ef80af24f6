/*
 * Holds a quotation tab's display name and identifying code; read-only.
 */
package com.valvidex.invest.beans;

/** A channel (tab) of the quotation page. */
public class MarketChannel {
    private String channelName;
    private String channelCode;

    public String getChannelName() {
        return channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
