/*
 * Holds one record's type string, BigDecimal amount and time. Time is a primitive long, so it
 * reads 0 rather than null when absent.
 */
package com.valvidex.invest.beans;

import java.math.BigDecimal;

/** One entry of the user's funds record: a recharge, withdrawal, order or settlement. */
public class CapitalFlowInfo {
    private String type;
    private BigDecimal amount;
    private long time;

    public String getType() {
        return type;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public long getTime() {
        return time;
    }
}
