/*
 * Holds one saved playback point for an audiobook: the book's audioId, the episode's audioItemId
 * and the elapse reached, each bound by JSONField to a JSON key of the same name.
 */
package com.brimemex.dls.marble.moudle.audiobook.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 有声书播放进度实体
 *
 */

public class AudioSave {

    /**
     * 有声书id
     */
    @JSONField(name = "audioId")
    private String audioId;
    /**
     * 有声书每一期的id
     */
    @JSONField(name = "audioItemId")
    private long audioItemId;
    /**
     * 播放到的进度
     */
    @JSONField(name = "elapse")
    private long elapse;

    public String getAudioId() {
        return audioId;
    }

    /**
     * A long, the same type as AudioBookResult.Items.id, while elapse is a long here but an int in
     * Items.
     */
    public long getAudioItemId() {
        return audioItemId;
    }


    public long getElapse() {
        return elapse;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setAudioItemId(long audioItemId) {
        this.audioItemId = audioItemId;
    }

    public void setElapse(long elapse) {
        this.elapse = elapse;
    }
}
