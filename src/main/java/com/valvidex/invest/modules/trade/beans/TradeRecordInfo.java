/*
 * Row model for the closed-trade records list, with two kinds of row under one type, so callers
 * check isTitle before reading the trade fields. Most fields are read-only. title, giftPoint and
 * closeDate have setters, so those three can be changed on an existing object.
 */
package com.valvidex.invest.modules.trade.beans;

import com.valvidex.invest.enums.TradeType;
import java.math.BigDecimal;

/** A closed trade of the records list; title rows carry only the month. */
public class TradeRecordInfo {
    /**
     * title defaults to false, so a row counts as a trade unless setTitle(true) is called.
     */
    private boolean title;
    private String tradeId;
    private String commodityId;
    private String commodityName;
    private TradeType tradeType;
    private int openDirector;
    private int num;
    private BigDecimal prepay;
    private BigDecimal holdPrice;
    private BigDecimal closePrice;
    private int hqDotnum;
    private BigDecimal tpPrice;
    private BigDecimal slPrice;
    /**
     * closeGainAndLoss is null until set. Test its sign with signum() rather than
     * equals(BigDecimal.ZERO), since equals also weighs scale: 0.00 is not equal to 0.
     */
    private BigDecimal closeGainAndLoss;
    private BigDecimal commissionAmount;
    private BigDecimal lateFee;
    private int closeType;
    /**
     * couponId is a boxed Long and reads null when no coupon id was set.
     */
    private Long couponId;
    private long openDate;
    private long closeDate;
    /**
     * The flags and point values from here down are boxed, so each can be null; unbox them only
     * after a null check.
     */
    private Integer giftPoint;
    private Integer compenFlag;
    private BigDecimal compenPoint;
    private Integer doublingFlag;
    private Integer reductionFlag;
    private BigDecimal reductionPoint;

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public TradeType getTradeType() {
        return tradeType;
    }

    public int getOpenDirector() {
        return openDirector;
    }

    public int getNum() {
        return num;
    }

    public BigDecimal getPrepay() {
        return prepay;
    }

    public BigDecimal getHoldPrice() {
        return holdPrice;
    }

    public BigDecimal getClosePrice() {
        return closePrice;
    }

    public int getHqDotnum() {
        return hqDotnum;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getCloseGainAndLoss() {
        return closeGainAndLoss;
    }

    public BigDecimal getCommissionAmount() {
        return commissionAmount;
    }

    public BigDecimal getLateFee() {
        return lateFee;
    }

    public int getCloseType() {
        return closeType;
    }

    public Long getCouponId() {
        return couponId;
    }

    public long getOpenDate() {
        return openDate;
    }

    public long getCloseDate() {
        return closeDate;
    }

    public Integer getGiftPoint() {
        return giftPoint;
    }

    public void setGiftPoint(Integer giftPoint) {
        this.giftPoint = giftPoint;
    }

    public Integer getCompenFlag() {
        return compenFlag;
    }

    public BigDecimal getCompenPoint() {
        return compenPoint;
    }

    public Integer getDoublingFlag() {
        return doublingFlag;
    }

    public Integer getReductionFlag() {
        return reductionFlag;
    }

    public BigDecimal getReductionPoint() {
        return reductionPoint;
    }

    /**
     * closeDate is the only date that can be changed after creation; openDate has no setter.
     */
    public void setCloseDate(long closeDate) {
        this.closeDate = closeDate;
    }
}
