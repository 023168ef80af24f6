/*
 * Holds an analysis id, its title and the commodityId linking it to a commodity, all as read-only
 * strings.
 */
package com.valvidex.invest.beans;

/** An expert analysis of a commodity. */
public class AnalysisInfo {
    private String id;
    private String commodityId;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getCommodityId() {
        return commodityId;
    }
}
