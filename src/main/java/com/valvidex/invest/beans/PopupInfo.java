/*
 * Holds the gift popup's target URL and icon; read-only, null until mapped.
 */
package com.valvidex.invest.beans;

/** The new-user gift popup. */
public class PopupInfo {
    private String url;
    private String icon;

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
