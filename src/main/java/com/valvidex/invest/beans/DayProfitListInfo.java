/*
 * Holds one ranking row's level, profile photo, nickname and profitAmount. Level is a primitive
 * int that reads 0 when unset, while the other fields read null.
 */
package com.valvidex.invest.beans;

import java.math.BigDecimal;

/** A row of the day profit ranking. */
public class DayProfitListInfo {
    private int level;
    private String profilePhoto;
    private String nickname;
    private BigDecimal profitAmount;

    public int getLevel() {
        return level;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getNickname() {
        return nickname;
    }

    public BigDecimal getProfitAmount() {
        return profitAmount;
    }
}
