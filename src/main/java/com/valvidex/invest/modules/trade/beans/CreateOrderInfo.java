/*
 * Request data for a market order, filled only through its Builder and read back through getters.
 * Besides the side, size and price limits, it can carry a coupon id and a coupon amount.
 */
package com.valvidex.invest.modules.trade.beans;

import java.math.BigDecimal;

/** A market order to create. */
public class CreateOrderInfo {
    private String skuId;
    /**
     * The int fields default to 0 when the builder leaves them unset, so an unset openDirector,
     * quantity or type cannot be told apart from an explicit 0.
     */
    private int openDirector;
    private int quantity;
    private BigDecimal slPrice;
    private BigDecimal tpPrice;
    private int type;
    private String couponId;
    /**
     * couponAmount stays null when no coupon amount is given, so read it with a null check.
     */
    private BigDecimal couponAmount;

    public String getSkuId() {
        return skuId;
    }

    public int getOpenDirector() {
        return openDirector;
    }

    public int getQuantity() {
        return quantity;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public int getType() {
        return type;
    }

    public String getCouponId() {
        return couponId;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * One instance is created per Builder, and each setter writes straight into it and returns
         * the builder.
         */
        private final CreateOrderInfo target = new CreateOrderInfo();

        public Builder skuId(String skuId) {
            target.skuId = skuId;
            return this;
        }

        public Builder openDirector(int openDirector) {
            target.openDirector = openDirector;
            return this;
        }

        public Builder quantity(int quantity) {
            target.quantity = quantity;
            return this;
        }

        public Builder slPrice(BigDecimal slPrice) {
            target.slPrice = slPrice;
            return this;
        }

        public Builder tpPrice(BigDecimal tpPrice) {
            target.tpPrice = tpPrice;
            return this;
        }

        public Builder type(int type) {
            target.type = type;
            return this;
        }

        public Builder couponId(String couponId) {
            target.couponId = couponId;
            return this;
        }

        public Builder couponAmount(BigDecimal couponAmount) {
            target.couponAmount = couponAmount;
            return this;
        }

        public CreateOrderInfo build() {
            // build returns that same instance, not a copy, so a second build or a later setter
            // call affects the object already handed out.
            return target;
        }
    }
}
