/*
 * Holds play information for a video (album id, elapse and id) as a fastjson bean whose JSONField
 * names fix the JSON keys.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频播放信息
 */
public class VideoRecordBody {

    @JSONField(name = "albumId")
    private String albumId;

    /**
     * Serialised under "elapse"; as an int it stays 0 when never set.
     */
    @JSONField(name = "elapse")
    private int elapse;

    @JSONField(name = "id")
    private String id;

    public String getAlbumId() {
        return albumId;
    }

    public int getElapse() {
        return elapse;
    }

    public String getId() {
        return id;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setElapse(int elapse) {
        this.elapse = elapse;
    }

    public void setId(String id) {
        this.id = id;
    }
}
