/*
 * Pairs a point id with a video id, as a plain bean with a getter and setter for each.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model;

public class VideoPointInfo {

    private String pointId;

    private String videoId;


    public String getPointId() {
        return pointId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
