/*
 * Holds one closed trade for display: who made it (user id, photo, nickname, the cattle flag),
 * what was traded (commodity, SKU, lot count, direction code) and how it ended (prepay, close
 * time, closing gain or loss). There are no setters or constructor, so values arrive only through
 * reflection-based mapping, and a plain new instance holds null, 0 and false.
 */
package com.valvidex.invest.beans;

import java.math.BigDecimal;

/** A closed trade shown in the gain square. */
public class GainSquareInfo {
    private String tradeId;
    private String userId;
    private String profilePhoto;
    private String nickname;
    private boolean cattle;
    private String commodityId;
    private String commodityName;
    private String skuId;
    private int num;
    private int openDirector;
    /**
     * Money values are BigDecimal so amounts keep their exact decimal digits; each stays null
     * until filled.
     */
    private BigDecimal prepay;
    private long closeDate;
    private BigDecimal closeGainAndLoss;

    public String getTradeId() {
        return tradeId;
    }

    public String getUserId() {
        return userId;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isCattle() {
        return cattle;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getNum() {
        return num;
    }

    public int getOpenDirector() {
        return openDirector;
    }

    public BigDecimal getPrepay() {
        return prepay;
    }

    public long getCloseDate() {
        return closeDate;
    }

    public BigDecimal getCloseGainAndLoss() {
        return closeGainAndLoss;
    }
}
