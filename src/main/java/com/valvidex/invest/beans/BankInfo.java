/*
 * Holds a bank's id and name read-only; bankId is a boxed Integer that may be null.
 */
package com.valvidex.invest.beans;

/** A bank the user can pick for real-name verification. */
public class BankInfo {
    private Integer bankId;
    private String bankName;

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}
