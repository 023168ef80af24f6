/*
 * Read-only holder of the account amount and tradeMargin as BigDecimal values, each null until
 * set.
 */
package com.valvidex.invest.beans;

import java.math.BigDecimal;

/** Funds of the trade account. */
public class AccountInfo {
    private BigDecimal amount;
    private BigDecimal tradeMargin;

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getTradeMargin() {
        return tradeMargin;
    }
}
