/*
 * Holds a contract's identifiers (commodityId, contractCode), its display names (contractName,
 * name) and its quoting values minPriceUnit and quoteDecimalPlace, all read-only through getters.
 * It implements IContract, which ContractPriceInfo also implements.
 */
package com.valvidex.invest.beans;

import java.math.BigDecimal;

/** A tradable contract (commodity) and its quoting rules. */
public class ContractInfo implements IContract {
    private String commodityId;
    private String contractCode;
    private String contractName;
    private String name;
    private BigDecimal minPriceUnit;
    /**
     * This is a primitive int, so it reads 0 when unset, whereas the BigDecimal minPriceUnit reads
     * null.
     */
    private int quoteDecimalPlace;

    public String getCommodityId() {
        return commodityId;
    }

    public String getContractCode() {
        return contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getMinPriceUnit() {
        return minPriceUnit;
    }

    public int getQuoteDecimalPlace() {
        return quoteDecimalPlace;
    }
}
