/*
 * Mutable metadata for one uploaded image or video: file name, id, server, URL, pixel size and a
 * video flag. Sizes and the flag are boxed, so null means the value is absent and not zero or
 * false. Every field starts null and setters store values unchecked.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
@StabilityInferred(parameters = 0)
public final class ImageBean {
    public static final int $stable = 8;
    @Nullable
    private String fileName;
    /**
     * Nullable Integer; unboxing a null height into int throws NullPointerException, so callers
     * check it first.
     */
    @Nullable
    private Integer height;
    @Nullable
    private String imageId;
    /**
     * The explicit JSON name keeps the key isVideo, since with the accessors isVideo and setVideo
     * bean naming could otherwise give the property the name video.
     */
    @JSONField(name = "isVideo")
    @Nullable
    private Boolean isVideo;
    @Nullable
    private String server;
    @Nullable
    private String url;
    @Nullable
    private Integer width;

    @Nullable
    public final String getFileName() {
        return this.fileName;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    @Nullable
    public final String getImageId() {
        return this.imageId;
    }

    @Nullable
    public final String getServer() {
        return this.server;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final Integer getWidth() {
        return this.width;
    }

    /**
     * Returns the boxed flag, which is null when unset; using it directly in an if statement
     * throws NullPointerException in that case.
     */
    @Nullable
    public final Boolean isVideo() {
        return this.isVideo;
    }

    public final void setFileName(@Nullable String fileName) {
        this.fileName = fileName;
    }

    public final void setHeight(@Nullable Integer height) {
        this.height = height;
    }

    public final void setImageId(@Nullable String imageId) {
        this.imageId = imageId;
    }

    public final void setServer(@Nullable String server) {
        this.server = server;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setVideo(@Nullable Boolean isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * No check ties width to height or to the actual image; any value, negative or null, is stored
     * as given.
     */
    public final void setWidth(@Nullable Integer width) {
        this.width = width;
    }
}
