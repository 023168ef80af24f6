/*
 * Carries a live show's title and page address, which only the two getters expose.
 */
package com.valvidex.invest.modules.live.beans;

/** Live show data. */
public class LiveInfo {
    private String title;
    private String liveUrl;

    public String getTitle() {
        return title;
    }

    public String getLiveUrl() {
        return liveUrl;
    }
}
