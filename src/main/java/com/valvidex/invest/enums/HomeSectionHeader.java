/*
 * Gives each home list section header a fixed title, read through getTitle, and an icon drawable
 * chosen in getIconRes.
 */
package com.valvidex.invest.enums;

import com.valvidex.invest.R;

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

    /** The icon drawn before the header's title. */
    public int getIconRes() {
        // GAIN_SQUARE and FOLLOW_ORDER have no case here and fall to the default follow icon; a
        // new constant without its own case also gets that icon.
        switch (this) {
            case HOT_TOPIC:
                return R.drawable.icon_tab_social;
            case HOT_METAL:
                return R.drawable.icon_tab_quotation;
            // NEWS falls through and shares ANALYSIS's information icon.
            case NEWS:
            case ANALYSIS:
                return R.drawable.icon_tab_infomation;
            default:
                return R.drawable.icon_tab_follow;
        }
    }

    public String getTitle() {
        return title;
    }
}
