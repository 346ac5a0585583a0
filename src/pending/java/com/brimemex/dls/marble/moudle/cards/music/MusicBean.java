package com.brimemex.dls.marble.moudle.cards.music;

import time.TimeFormatter;

import com.bratelor.dls.marble.bean.Music;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MusicBean implements Serializable {
    private String authorId;
    private String authorName;
    private long collectTimestamp;
    private String collectType;
    private int duration;
    private String id;
    private String linkUrl;
    private String listenTimes;
    private String musicUrl;
    private String name;

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public long getCollectTimestamp() {
        return collectTimestamp;
    }

    public String getCollectType() {
        return collectType;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getListenTimes() {
        return listenTimes;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getName() {
        return name;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCollectTimestamp(long collectTimestamp) {
        this.collectTimestamp = collectTimestamp;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setListenTimes(String listenTimes) {
        this.listenTimes = listenTimes;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Music toMusic() {
        Music music = new Music();
        music.setId(id);
        music.setArtist(authorName);
        music.setDuration(duration);
        music.setName(name);
        // Runs at most once per bean, because the rewritten value no longer starts with "//".
        if (musicUrl != null && musicUrl.startsWith("//")) {
            musicUrl = "https:" + musicUrl;
        }
        music.setUrl(musicUrl);
        // duration goes unchanged to both setDuration and formatDuration, so both must read it in
        // the same unit.
        music.setDurationStr(TimeFormatter.formatDuration(duration));
        return music;
    }
}
