/*
 * Adds a trading-time flag, a sort value and nextTradeTime to the quote fields and display logic
 * inherited from ContractPriceInfo; all are read-only.
 */
package com.valvidex.invest.beans;

/** The quote of a commodity with its trading-time state. */
public class CommodityPriceInfo extends ContractPriceInfo {
    private boolean inTradeTime;
    private int sort;
    private String nextTradeTime;

    public boolean isInTradeTime() {
        return inTradeTime;
    }

    public int getSort() {
        return sort;
    }

    public String getNextTradeTime() {
        return nextTradeTime;
    }
}
