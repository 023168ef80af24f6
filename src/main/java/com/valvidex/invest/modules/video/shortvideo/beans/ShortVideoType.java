/*
 * Holds a category's videoId, the key the list fragment sends to the server, and its display name.
 */
package com.valvidex.invest.modules.video.shortvideo.beans;

/** A short-video category. */
public class ShortVideoType {
    private String videoId;
    private String name;

    public String getVideoId() {
        return videoId;
    }

    public String getName() {
        return name;
    }
}
