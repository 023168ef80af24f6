/*
 * Data for one of a master's open trades as listed for following: who opened it, which commodity,
 * at which price and size, the users already following, and summary figures. Only userId can be
 * changed after creation; every other field is read-only through getters.
 */
package com.valvidex.invest.modules.trade.beans;

import com.valvidex.invest.beans.User;
import java.math.BigDecimal;
import java.util.List;

/** An order of a master that others can follow. */
public class FollowOrderInfo {
    private String tradeId;
    private String userId;
    private String nickname;
    private String profilePhoto;
    private String commodityId;
    private String skuId;
    private int openDirector;
    private BigDecimal openPrice;
    private int num;
    private long openDate;
    private BigDecimal tpPrice;
    private BigDecimal slPrice;
    /**
     * followList is null until filled. getFollowList returns the held list itself, so changes a
     * caller makes to it affect this object.
     */
    private List<User> followList;
    /**
     * followCount is a separate field and is not derived from followList, so the two need not
     * agree.
     */
    private int followCount;
    private int pointBack;
    private BigDecimal weekGainRate;
    private int winStreak;

    public String getTradeId() {
        return tradeId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This is the only setter; it overwrites the owner id on an existing instance.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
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

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public int getNum() {
        return num;
    }

    public long getOpenDate() {
        return openDate;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public List<User> getFollowList() {
        return followList;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getPointBack() {
        return pointBack;
    }

    public BigDecimal getWeekGainRate() {
        return weekGainRate;
    }

    public int getWinStreak() {
        return winStreak;
    }
}
