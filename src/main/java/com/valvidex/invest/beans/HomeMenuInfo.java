/*
 * Carries one home menu entry's icon, label and link target; read-only, filled by reflection-based
 * mapping.
 */
package com.valvidex.invest.beans;

/** A menu entry of the home page. */
public class HomeMenuInfo {
    private String icon;
    private String name;
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
