/*
 * Wraps a single image URL; read-only, null until mapped.
 */
package com.valvidex.invest.beans;

/** An image a web page hands over. */
public class ImageInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
