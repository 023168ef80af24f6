/*
 * Holds one marquee entry: the winner's nickname, the gained amount as an exact BigDecimal, and
 * the contract id and name it was made on; read-only.
 */
package com.valvidex.invest.beans;

import java.math.BigDecimal;

/** A profit notice of the home marquee. */
public class ProfitNoticeInfo {
    private String nickname;
    private BigDecimal gainMoney;
    private String commodityId;
    private String commodityName;

    public String getNickname() {
        return nickname;
    }

    public BigDecimal getGainMoney() {
        return gainMoney;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }
}
