/*
 * Describes one open position: its id, contract and SKU, direction code, entry price and lot
 * count, whether a coupon paid for it, take-profit and stop-loss prices, fees and open time. Only
 * getters exist, so values come in through reflection-based mapping, and unset fields read as
 * null, 0 or false.
 */
package com.valvidex.invest.beans;

import java.math.BigDecimal;

/** An open position of the user. */
public class HoldPositionInfo {
    private String holdPositionId;
    private String commodityId;
    private String skuId;
    private int openDirector;
    private BigDecimal holdPositionPrice;
    private int num;
    private boolean coupon;
    /**
     * setTp and tpPrice are independent fields; nothing here ties them together, so a true flag
     * alongside a null tpPrice is representable.
     */
    private boolean setTp;
    private BigDecimal tpPrice;
    private BigDecimal slPrice;
    private BigDecimal commissionAmount;
    private BigDecimal lateFee;
    private long openDate;

    public String getHoldPositionId() {
        return holdPositionId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getOpenDirector() {
        return openDirector;
    }

    public BigDecimal getHoldPositionPrice() {
        return holdPositionPrice;
    }

    public int getNum() {
        return num;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public boolean isSetTp() {
        return setTp;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getCommissionAmount() {
        return commissionAmount;
    }

    public BigDecimal getLateFee() {
        return lateFee;
    }

    public long getOpenDate() {
        return openDate;
    }
}
