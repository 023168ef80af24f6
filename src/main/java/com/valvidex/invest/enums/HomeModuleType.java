/*
 * Pairs each tab with a fixed display title that getTitle returns unchanged; declaration order
 * gives each tab its ordinal position.
 */
package com.valvidex.invest.enums;

/** Tabs of the home page's module block and of the follow-order index. */
public enum HomeModuleType {
    FOLLOW_ORDER("跟单"),
    GAIN_SQUARE("盈亏广场"),
    ANALYSIS("分析"),
    NEWS("资讯"),
    HOME_MALL("商城"),
    DAY_PROFIT("日盈利榜"),
    WEEK_PROFIT("周盈利榜");

    private final String title;

    HomeModuleType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
