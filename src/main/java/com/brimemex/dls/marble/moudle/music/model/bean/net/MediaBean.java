/*
 * Holds one media entry (ids, author fields, title, description, URL and a MediaInfo) as a plain
 * property bag with a getter and setter per field and no other logic. It is Serializable, and
 * MusicDetailInfo keeps lists of it for its images and videos.
 */
package com.brimemex.dls.marble.moudle.music.model.bean.net;

import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.MediaInfo;

import java.io.Serializable;

public class MediaBean implements Serializable {
    private String mediaId;

    private String authorName;
    private String authorUrl;
    private String userStatus;
    /**
     * Boxed Long rather than long, so an absent author id stays null instead of reading as 0, and
     * unboxing it into a long while null throws NullPointerException.
     */
    private Long authorId;

    private String title;
    private String mediaDesc;
    private String url;


    /**
     * Java serialization of a MediaBean with a non-null mediaInfo works only if that MediaInfo
     * object is itself serializable; otherwise writeObject throws NotSerializableException.
     */
    private MediaInfo mediaInfo;

    public Long getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public String getMediaDesc() {
        return mediaDesc;
    }

    public String getMediaId() {
        return mediaId;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }

    public void setMediaDesc(String mediaDesc) {
        this.mediaDesc = mediaDesc;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
