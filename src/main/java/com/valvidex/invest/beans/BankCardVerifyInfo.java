/*
 * Returns the recognised bankId and bankName; bankId is an Integer, so it can be null.
 */
package com.valvidex.invest.beans;

/** The bank a recognised card number belongs to. */
public class BankCardVerifyInfo {
    private Integer bankId;
    private String bankName;

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}
