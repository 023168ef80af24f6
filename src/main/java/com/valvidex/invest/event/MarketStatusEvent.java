/*
 * An immutable pair of a contract code and its new market state. CouponPermissionManager posts it
 * only when a stored state flips, never for a contract's first quote.
 */
package com.valvidex.invest.event;

/** Posted by CouponPermissionManager when a contract's market opened or closed. */
public class MarketStatusEvent {
    private final String contractCode;
    private final boolean marketOpen;

    public MarketStatusEvent(String contractCode, boolean marketOpen) {
        this.contractCode = contractCode;
        this.marketOpen = marketOpen;
    }

    public String getContractCode() {
        return contractCode;
    }

    public boolean isMarketOpen() {
        return marketOpen;
    }
}
