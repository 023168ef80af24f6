/*
 * Holds one channel as the server sends it, with its amounts kept as a comma-separated string that
 * getPayAmountList turns into numbers on first use and caches.
 */
package com.valvidex.invest.modules.account.capital.recharge.beans;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** A recharge channel with its amounts and limits. */
public class PayChannelInfo {
    private String name;
    private int payWayType;
    private String amountList;
    /**
     * Public cache of the parsed amounts; while it is non-null, getPayAmountList returns it
     * without reading amountList, even after setAmountList.
     */
    public List<BigDecimal> payAmountList;
    private BigDecimal defaultAmount;
    private BigDecimal lowerLimit;
    private BigDecimal upperLimit;
    private boolean updateAmount;

    public String getName() {
        return name;
    }

    public int getPayWayType() {
        return payWayType;
    }

    public String getAmountList() {
        return amountList;
    }

    public void setAmountList(String amountList) {
        this.amountList = amountList;
    }

    public BigDecimal getDefaultAmount() {
        return defaultAmount;
    }

    public BigDecimal getLowerLimit() {
        return lowerLimit;
    }

    public BigDecimal getUpperLimit() {
        return upperLimit;
    }

    public boolean isUpdateAmount() {
        return updateAmount;
    }

    /** The amounts, parsed once from amountList ("100,200,500"). */
    public List<BigDecimal> getPayAmountList() {
        // Parsing happens only when nothing is cached and text exists; a null amountList returns
        // null.
        if (payAmountList == null && amountList != null) {
            payAmountList = new ArrayList<>();
            for (String amount : amountList.split(",")) {
                // Each piece is trimmed, so "100, 200" gives 100 and 200; an empty or non-numeric
                // piece throws NumberFormatException.
                payAmountList.add(new BigDecimal(amount.trim()));
            }
        }
        return payAmountList;
    }
}
