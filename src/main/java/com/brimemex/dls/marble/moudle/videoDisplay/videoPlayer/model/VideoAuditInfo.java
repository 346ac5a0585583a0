/*
 * Carries the audit state of one video: album, audit and video ids, a count, and two nullable
 * flags for whether the video id is available and whether the video is valid. It is a plain bean
 * with a getter and setter per field and no checks between fields.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model;

public class VideoAuditInfo {

    private String albumId;

    private String auditId;

    /**
     * Stays 0 when never set.
     */
    private int count;

    private String videoId;

    /**
     * Boxed, so it is null until set; unboxing it to boolean while null throws
     * NullPointerException.
     */
    private Boolean videoIdAvailable;

    private Boolean videoIsValid;

    public String getAlbumId() {
        return albumId;
    }

    public String getAuditId() {
        return auditId;
    }

    public int getCount() {
        return count;
    }

    public String getVideoId() {
        return videoId;
    }

    public Boolean getVideoIdAvailable() {
        return videoIdAvailable;
    }

    public Boolean getVideoIsValid() {
        return videoIsValid;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoIdAvailable(Boolean videoIdAvailable) {
        this.videoIdAvailable = videoIdAvailable;
    }

    public void setVideoIsValid(Boolean videoIsValid) {
        this.videoIsValid = videoIsValid;
    }
}
