/*
 * A news item's title and link, both readable only through getters.
 */
package com.valvidex.invest.modules.information.news.beans;

/** A news item. */
public class NewsInfo {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
