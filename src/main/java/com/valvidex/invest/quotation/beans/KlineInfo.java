/*
 * Read-only candle that holds only its close price, as a BigDecimal.
 */
package com.valvidex.invest.quotation.beans;

import java.math.BigDecimal;

/** One candle of a contract's chart. */
public class KlineInfo {
    private BigDecimal close;

    public BigDecimal getClose() {
        return close;
    }
}
