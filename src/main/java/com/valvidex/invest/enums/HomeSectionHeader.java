package com.valvidex.invest.enums;

/** Section headers of the home list. */
public enum HomeSectionHeader {
    HOT_TOPIC("热点话题"),
    GAIN_SQUARE("盈亏广场"),
    FOLLOW_ORDER("跟单"),
    HOT_METAL("热门金属"),
    NEWS("热点资讯"),
    ANALYSIS("专家分析");

    private final String title;

    HomeSectionHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
