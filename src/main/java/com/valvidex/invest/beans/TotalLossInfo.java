/*
 * Holds one reward: its type string, amount and day count. It is Serializable because PopTypeInfo
 * serializes its reward list together with itself.
 */
package com.valvidex.invest.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/** A reward of the total-loss box. */
public class TotalLossInfo implements Serializable {
    private String rewardType;
    private BigDecimal reward;
    private int days;

    public String getRewardType() {
        return rewardType;
    }

    public BigDecimal getReward() {
        return reward;
    }

    public int getDays() {
        return days;
    }
}
