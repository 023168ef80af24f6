/*
 * Read-only view of one resting order: its commodity and side, size and prepay, hung price and
 * range, take-profit and stop-loss, and its creation and expiry times.
 */
package com.valvidex.invest.modules.trade.beans;

import java.math.BigDecimal;

/** A resting (limit) order. */
public class RestingOrderInfo {
    private String id;
    private String commodityId;
    private String commodityName;
    /**
     * Unlike quantity, openDirector is boxed, so getOpenDirector can return null and must be
     * checked before unboxing.
     */
    private Integer openDirector;
    private int quantity;
    private BigDecimal prepay;
    private BigDecimal hungPrice;
    private BigDecimal hungRange;
    private BigDecimal tpPrice;
    private BigDecimal slPrice;
    /**
     * createTime and expireTime are plain longs and read 0 when not filled.
     */
    private long createTime;
    private long expireTime;

    public String getId() {
        return id;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Integer getOpenDirector() {
        return openDirector;
    }

    public int getQuantity() {
        return quantity;
    }

    public BigDecimal getPrepay() {
        return prepay;
    }

    public BigDecimal getHungPrice() {
        return hungPrice;
    }

    public BigDecimal getHungRange() {
        return hungRange;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
