/*
 * Read-only quote contract that gives each amount twice, as a BigDecimal for arithmetic and as a
 * ready-made display String.
 */
package com.valvidex.invest.quotation.beans;

import java.math.BigDecimal;

/** A live quote of a contract. */
public interface IPriceInfo {
    String getContractCode();

    BigDecimal getLatestPrice();

    String getLatestPriceDisplay();

    BigDecimal getChangeAmount();

    String getChangeAmountDisplay();

    BigDecimal getChangeRate();

    /**
     * BasePriceView uses this flag for both the '+' before the rate and the rise or fall colour.
     */
    boolean isRise();
}
