/*
 * Extends ModuleBase with two parallel ItemBean lists, audios and videos, each with its own link
 * string alongside the linkUrl inherited from the base.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import java.util.List;

public class ModuleWithMedia extends ModuleBase {
    private String audioLinkUrl; // 音频更多跳转
    /**
     * Null until setAudios is called; the getter hands back the stored list itself, so changes
     * made through it show up in this bean.
     */
    private List<ItemBean> audios;
    private String videoLinkUrl;  // 课程更多跳转
    private List<ItemBean> videos;

    public String getAudioLinkUrl() {
        return audioLinkUrl;
    }

    public List<ItemBean> getAudios() {
        return audios;
    }

    public String getVideoLinkUrl() {
        return videoLinkUrl;
    }

    public List<ItemBean> getVideos() {
        return videos;
    }

    public void setAudioLinkUrl(String audioLinkUrl) {
        this.audioLinkUrl = audioLinkUrl;
    }

    public void setAudios(List<ItemBean> audios) {
        this.audios = audios;
    }

    public void setVideoLinkUrl(String videoLinkUrl) {
        this.videoLinkUrl = videoLinkUrl;
    }

    public void setVideos(List<ItemBean> videos) {
        this.videos = videos;
    }
}
