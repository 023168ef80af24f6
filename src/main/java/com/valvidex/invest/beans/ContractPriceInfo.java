/*
 * Holds a contract's quote as BigDecimal values and turns them into display strings for the
 * IPriceInfo interface. The sign of changeAmount drives both isRise and the "+" prefix of the
 * change text.
 */
package com.valvidex.invest.beans;

import com.valvidex.invest.quotation.beans.IPriceInfo;
import java.math.BigDecimal;

/** The quote of a contract. */
public class ContractPriceInfo implements IContract, IPriceInfo {
    private String contractCode;
    private String contractName;
    private BigDecimal latestPrice;
    private BigDecimal changeAmount;
    private BigDecimal changeRate;
    private BigDecimal openPrice;
    private BigDecimal highestPrice;
    private BigDecimal lowestPrice;
    private BigDecimal amplitude;

    public String getContractCode() {
        return contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public BigDecimal getHighestPrice() {
        return highestPrice;
    }

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public BigDecimal getAmplitude() {
        return amplitude;
    }

    @Override
    public BigDecimal getLatestPrice() {
        return latestPrice;
    }

    @Override
    public String getLatestPriceDisplay() {
        // toPlainString never uses exponent notation, so a price stored as 1E+3 displays as
        // "1000".
        return latestPrice == null ? null : latestPrice.toPlainString();
    }

    @Override
    public BigDecimal getChangeAmount() {
        return changeAmount;
    }

    @Override
    public String getChangeAmountDisplay() {
        // A null amount returns null before isRise is reached. Otherwise 1.20 gives "+1.20", 0
        // gives "+0", and -0.30 gives "-0.30", whose minus sign comes from toPlainString.
        return changeAmount == null ? null : (isRise() ? "+" : "") + changeAmount.toPlainString();
    }

    @Override
    public BigDecimal getChangeRate() {
        return changeRate;
    }

    /** Rising when the change is zero or more. */
    @Override
    public boolean isRise() {
        // A null changeAmount also counts as rising. With -0.5 the signum is -1, so this returns
        // false.
        return changeAmount == null || changeAmount.signum() >= 0;
    }
}
