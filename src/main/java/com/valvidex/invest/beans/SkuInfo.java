/*
 * Carries one tradable SKU of a contract: display data (name, shop name, icon, VIP and delivery
 * flags), sizes (weight, shopWeight), costs (prePay, commission, discount, pointCouponRate),
 * follow settings and the take-profit and stop-loss bounds with their defaults. Everything is
 * read-only and filled by mapping; numbers are BigDecimal so amounts and rates keep exact
 * decimals, and any of them can be null.
 */
package com.valvidex.invest.beans;

import java.math.BigDecimal;

/** A product (lot size) of a contract with its trading parameters. */
public class SkuInfo {
    private String skuId;
    private String commodityId;
    private String name;
    private String shopName;
    private String iconUrl;
    private boolean vip;
    private boolean canDeliver;
    private BigDecimal weight;
    private BigDecimal shopWeight;
    private BigDecimal prePay;
    private BigDecimal commission;
    private BigDecimal discount;
    private BigDecimal pointCouponRate;
    private BigDecimal tradeNum;
    private BigDecimal followPointBack;
    private BigDecimal followActNum;
    /**
     * Each stop side has a limit, a default and an exchange default kept as separate values;
     * nothing here checks that a default lies within its limit.
     */
    private BigDecimal profitLimit;
    private BigDecimal defaultProfit;
    private BigDecimal exchangeDefaultProfit;
    private BigDecimal lossLimit;
    private BigDecimal defaultLoss;
    private BigDecimal exchangeDefaultLoss;

    public String getSkuId() {
        return skuId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getName() {
        return name;
    }

    public String getShopName() {
        return shopName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * canDeliver is read through a get prefix, unlike isVip.
     */
    public boolean getCanDeliver() {
        return canDeliver;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public BigDecimal getShopWeight() {
        return shopWeight;
    }

    public BigDecimal getPrePay() {
        return prePay;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public BigDecimal getPointCouponRate() {
        return pointCouponRate;
    }

    public BigDecimal getTradeNum() {
        return tradeNum;
    }

    public BigDecimal getFollowPointBack() {
        return followPointBack;
    }

    public BigDecimal getFollowActNum() {
        return followActNum;
    }

    public BigDecimal getProfitLimit() {
        return profitLimit;
    }

    public BigDecimal getDefaultProfit() {
        return defaultProfit;
    }

    public BigDecimal getExchangeDefaultProfit() {
        return exchangeDefaultProfit;
    }

    public BigDecimal getLossLimit() {
        return lossLimit;
    }

    public BigDecimal getDefaultLoss() {
        return defaultLoss;
    }

    public BigDecimal getExchangeDefaultLoss() {
        return exchangeDefaultLoss;
    }
}
