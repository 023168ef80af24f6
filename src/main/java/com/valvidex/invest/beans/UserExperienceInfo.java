/*
 * Holds level, a point balance as long, amount and nextLevelAmount as ints, advantage text and
 * speed as BigDecimal. Read-only; values come through mapping.
 */
package com.valvidex.invest.beans;

import java.math.BigDecimal;

/** Level, experience and points of the user. */
public class UserExperienceInfo {
    private int level;
    private long point;
    private int amount;
    private int nextLevelAmount;
    private String advantage;
    private BigDecimal speed;

    public int getLevel() {
        return level;
    }

    public long getPoint() {
        return point;
    }

    public int getAmount() {
        return amount;
    }

    public int getNextLevelAmount() {
        return nextLevelAmount;
    }

    public String getAdvantage() {
        return advantage;
    }

    public BigDecimal getSpeed() {
        return speed;
    }
}
