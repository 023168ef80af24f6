/*
 * Read-only holder of a product's skuId and shopName; there are no setters or constructor logic.
 */
package com.valvidex.invest.net.beans;

/** A mall product. */
public class HomeMallInfo {
    private String skuId;
    private String shopName;

    public String getSkuId() {
        return skuId;
    }

    public String getShopName() {
        return shopName;
    }
}
