/*
 * Serializable description of one picked media item: id, MIME type, byte size, pixel size, a
 * compressed copy's path and size, a remote path, video id and type, thumbnail, duration and
 * content URI. Fields are package-private, so classes in the same package can reach them without
 * the accessors. isTakeVideo is the only field a constructor sets; every other field starts at
 * zero, false or null until its setter runs.
 */
package com.brimemex.dls.marble.moudle.imagepicker.media.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape and any field change
 * alters it.
 */
public class MediaBean implements Serializable {

    long id;
    String mime_type;
    long size;
    String compressPath;
    long compressSize;
    int height;
    int width;

    String videoId;

    String remotePath;
    String videoType;
    String thumb;
    long duration;

    String contentUri;

    boolean isTakeVideo;

    public MediaBean()
    {

    }

    /**
     * Sets only isTakeVideo; e.g. new MediaBean(true) still has id 0 and a null content URI.
     */
    public MediaBean(boolean isTakeVideo) {
        this.isTakeVideo = isTakeVideo;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public long getCompressSize() {
        return compressSize;
    }

    public String getContentUri() {
        return contentUri;
    }

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getMime_type() {
        return mime_type;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public long getSize() {
        return size;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public int getWidth() {
        return width;
    }

    public boolean isTakeVideo() {
        return isTakeVideo;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setCompressSize(long compressSize) {
        this.compressSize = compressSize;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTakeVideo(boolean takeVideo) {
        isTakeVideo = takeVideo;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
