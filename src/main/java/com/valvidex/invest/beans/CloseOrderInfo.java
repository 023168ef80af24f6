/*
 * Pairs a closed position's tradeId with the FinishType enum value telling how it ended; both are
 * read-only and null when absent.
 */
package com.valvidex.invest.beans;

import com.valvidex.invest.enums.FinishType;

/** The answer about one closed (or cancelled) position. */
public class CloseOrderInfo {
    private FinishType finishType;
    private String tradeId;

    public FinishType getFinishType() {
        return finishType;
    }

    public String getTradeId() {
        return tradeId;
    }
}
