/*
 * Holds a pushed price-swing notice: title and body to display, the contract id it concerns and
 * its direction as a raw string; read-only.
 */
package com.valvidex.invest.beans;

/** A price swing pushed over MQTT. */
public class QuotationChangeInfo {
    private String title;
    private String content;
    private String commodityId;
    private String changeDirect;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getChangeDirect() {
        return changeDirect;
    }
}
