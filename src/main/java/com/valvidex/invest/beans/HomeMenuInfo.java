package com.valvidex.invest.beans;

/** A menu entry of the home page. */
public class HomeMenuInfo {
    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
