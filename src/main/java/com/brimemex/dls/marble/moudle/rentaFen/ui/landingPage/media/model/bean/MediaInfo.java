/*
 * Serializable record of a media item's high and thumbnail URLs, width, height and duration, with
 * plain getters and setters and no checks on any value.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean;

import java.io.Serializable;

public class MediaInfo implements Serializable {

    private String highUrl;
    private String thumbnailUrl;
    /**
     * Numeric fields default to 0 when never set, so any consumer dividing by width or height must
     * handle zero.
     */
    private int width;
    private int height;
    private float duration;

    public float getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getHighUrl() {
        return highUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHighUrl(String highUrl) {
        this.highUrl = highUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
