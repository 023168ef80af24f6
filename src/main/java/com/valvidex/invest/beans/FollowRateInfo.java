/*
 * Exposes public mutable int fields with no accessors, each defaulting to 0.
 */
package com.valvidex.invest.beans;

/** Share of users buying up or down a commodity, in percent. */
public class FollowRateInfo {
    public int commodityId;
    public int upPercent;
    public int downPercent;

}
