/*
 * Holds a short video's title, which is shown as the list row, and the address the in-app browser
 * opens.
 */
package com.valvidex.invest.modules.video.shortvideo.beans;

/** A short video. */
public class ShortVideoInfo {
    private String title;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
