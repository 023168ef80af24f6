/*
 * Holds a banner's image (mainPhoto), the linkUrl it points to and its title, all as read-only
 * strings.
 */
package com.valvidex.invest.beans;

/** An advert banner. */
public class BannerInfo {
    private String mainPhoto;
    private String linkUrl;
    private String title;

    public String getMainPhoto() {
        return mainPhoto;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }
}
