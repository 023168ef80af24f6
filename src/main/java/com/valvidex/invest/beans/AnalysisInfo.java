package com.valvidex.invest.beans;

/** An expert analysis of a commodity. */
public class AnalysisInfo {
    private String id;
    private String commodityId;

    public String getId() {
        return id;
    }

    public String getCommodityId() {
        return commodityId;
    }
}
