/*
 * Holds the user's identity and bank card data. Name, ID number, card number and bank phone have
 * setters so a form can fill an instance before it is sent; bank name and bankId have only getters
 * and come in through mapping.
 */
package com.valvidex.invest.beans;

/** Real-name data of the user. */
public class RealNameInfo {
    private String name;
    private String idCardNum;
    private String bankCardNum;
    private String bankMobile;
    private String bankName;
    /**
     * bankId is an Integer and can be null; unboxing a null bankId to int throws
     * NullPointerException.
     */
    private Integer bankId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getBankId() {
        return bankId;
    }
}
