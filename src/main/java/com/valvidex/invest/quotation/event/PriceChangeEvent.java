/*
 * Immutable EventBus message carrying one quote; each BasePriceView acts on it only when the
 * quote's contract code equals its own.
 */
package com.valvidex.invest.quotation.event;

import com.valvidex.invest.quotation.beans.IPriceInfo;

/** Posted by PriceManager for each new quote. */
public class PriceChangeEvent {
    /**
     * Final and set once in the constructor, so every subscriber of one post reads the same quote.
     */
    private final IPriceInfo priceInfo;

    public PriceChangeEvent(IPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public IPriceInfo getPriceInfo() {
        return priceInfo;
    }
}
