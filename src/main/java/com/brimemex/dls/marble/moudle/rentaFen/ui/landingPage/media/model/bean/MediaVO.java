/*
 * Serializable media record holding an id, create and edit times, editor and author numbers,
 * status, media id and type, title, description, URL, file size and a nested MediaInfo. Each
 * accessor stores or returns its field unchanged, except getUrl, which adds an https scheme to a
 * URL that starts with two slashes.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MediaVO implements Serializable {

    private String id;
    private String createTime;
    private String lastEditTime;
    private int lastEditor;
    private int activeStatus;
    private int author;
    private String mediaId;
    private int mediaType;
    private String title;
    private String mediaDesc;
    private String url;
    private int fileSize;
    /**
     * MediaInfo also implements Serializable, which default Java serialization of this object
     * requires for the nested value.
     */
    private MediaInfo mediaInfo;

    public int getActiveStatus() {
        return activeStatus;
    }

    public int getAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public String getLastEditTime() {
        return lastEditTime;
    }

    public int getLastEditor() {
        return lastEditor;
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

    public int getMediaType() {
        return mediaType;
    }


    public String getTitle() {
        return title;
    }

    public String getUrl() {
        if (!TextUtils.isEmpty(url) && url.startsWith("//"))
            return "https:" + url;
        return url;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

    public void setLastEditor(int lastEditor) {
        this.lastEditor = lastEditor;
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

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the raw value; the https prefix is applied only in getUrl, so serialized copies keep
     * the original form.
     */
    public void setUrl(String url) {
        this.url = url;
    }


}
