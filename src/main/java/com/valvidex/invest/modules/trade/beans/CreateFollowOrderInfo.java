/*
 * Request data for opening a follow order, set field by field through the chained Builder; the
 * class exposes no getters of its own.
 */
package com.valvidex.invest.modules.trade.beans;

import java.math.BigDecimal;

/** An order following a master's order. */
public class CreateFollowOrderInfo {
    private String commodityId;
    private String followTradeId;
    private String skuId;
    private int openDirector;
    private int quantity;
    private BigDecimal slPrice;
    private BigDecimal tpPrice;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Each Builder owns one instance from the start, and every setter writes into it. A field
         * that is never set keeps its default: null for ids and prices, 0 for openDirector and
         * quantity.
         */
        private final CreateFollowOrderInfo target = new CreateFollowOrderInfo();

        public Builder commodityId(String commodityId) {
            target.commodityId = commodityId;
            return this;
        }

        public Builder followTradeId(String followTradeId) {
            target.followTradeId = followTradeId;
            return this;
        }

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

        public CreateFollowOrderInfo build() {
            // build returns the builder's own instance rather than a copy. Calling build twice
            // gives the same object, and setters used after build still change it.
            return target;
        }
    }
}
