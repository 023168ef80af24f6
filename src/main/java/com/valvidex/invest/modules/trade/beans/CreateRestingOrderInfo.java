/*
 * Request data for a resting order, set only through its chained Builder; the class itself exposes
 * no getters.
 */
package com.valvidex.invest.modules.trade.beans;

import java.math.BigDecimal;

/** A resting (limit) order to create. */
public class CreateRestingOrderInfo {
    private String commodityId;
    private String skuId;
    private BigDecimal hungPrice;
    private BigDecimal hungRange;
    /**
     * openDirector and quantity are primitives and read 0 when never set, while the BigDecimal
     * fields read null.
     */
    private int openDirector;
    private int quantity;
    private BigDecimal slPrice;
    private BigDecimal tpPrice;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Each Builder owns one instance from the start, and every setter writes into it and
         * returns the builder for chaining.
         */
        private final CreateRestingOrderInfo target = new CreateRestingOrderInfo();

        public Builder commodityId(String commodityId) {
            target.commodityId = commodityId;
            return this;
        }

        public Builder skuId(String skuId) {
            target.skuId = skuId;
            return this;
        }

        public Builder hungPrice(BigDecimal hungPrice) {
            target.hungPrice = hungPrice;
            return this;
        }

        public Builder hungRange(BigDecimal hungRange) {
            target.hungRange = hungRange;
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

        public CreateRestingOrderInfo build() {
            // build hands out the builder's own instance, so calling it twice returns the same
            // object, and setters used afterwards still change it.
            return target;
        }
    }
}
