/*
 * Read-only profile of a master, holding the weekly figures and the master's held trades, each as
 * a FollowOrderInfo.
 */
package com.valvidex.invest.modules.trade.beans;

import java.math.BigDecimal;
import java.util.List;

/** A master (followed trader) and his open orders. */
public class MasterInfo {
    private String userId;
    private String nickname;
    private String profilePhoto;
    private int level;
    /**
     * The weekly rates are BigDecimal, so compare them with compareTo rather than equals, which
     * also weighs scale.
     */
    private BigDecimal weekGainRate;
    private BigDecimal weekWinRate;
    private int winStreak;
    private int pointBack;
    /**
     * holdTradeList is null until filled, and getHoldTradeList returns this list itself, not a
     * copy, so callers share it.
     */
    private List<FollowOrderInfo> holdTradeList;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getLevel() {
        return level;
    }

    public BigDecimal getWeekGainRate() {
        return weekGainRate;
    }

    public BigDecimal getWeekWinRate() {
        return weekWinRate;
    }

    public int getWinStreak() {
        return winStreak;
    }

    public int getPointBack() {
        return pointBack;
    }

    public List<FollowOrderInfo> getHoldTradeList() {
        return holdTradeList;
    }
}
