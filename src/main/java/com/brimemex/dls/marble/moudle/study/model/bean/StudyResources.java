/*
 * Groups search results into three categories, audios, ebooks and videos, each a list of
 * SearchResultItem2 paired with a link string. Every list starts as an empty ArrayList and every
 * link as an empty string. A new instance can therefore be iterated without null checks until a
 * setter stores null.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class StudyResources {
    public static final int $stable = 8;
    /**
     * The getter returns this list itself, so adding results through getAudios() fills this object
     * directly; the same holds for ebooks and videos.
     */
    @Nullable
    private List<SearchResultItem2> audios = new ArrayList();
    @Nullable
    private String audiosLinkUrl = "";
    @Nullable
    private List<SearchResultItem2> ebooks = new ArrayList();
    @Nullable
    private String ebooksLinkUrl = "";
    @Nullable
    private List<SearchResultItem2> videos = new ArrayList();
    @Nullable
    private String videosLinkUrl = "";

    @Nullable
    public final List<SearchResultItem2> getAudios() {
        return this.audios;
    }

    @Nullable
    public final String getAudiosLinkUrl() {
        return this.audiosLinkUrl;
    }

    @Nullable
    public final List<SearchResultItem2> getEbooks() {
        return this.ebooks;
    }

    @Nullable
    public final String getEbooksLinkUrl() {
        return this.ebooksLinkUrl;
    }

    @Nullable
    public final List<SearchResultItem2> getVideos() {
        return this.videos;
    }

    @Nullable
    public final String getVideosLinkUrl() {
        return this.videosLinkUrl;
    }

    public final void setAudios(@Nullable List<SearchResultItem2> audios) {
        this.audios = audios;
    }

    public final void setAudiosLinkUrl(@Nullable String audiosLinkUrl) {
        this.audiosLinkUrl = audiosLinkUrl;
    }

    public final void setEbooks(@Nullable List<SearchResultItem2> ebooks) {
        this.ebooks = ebooks;
    }

    public final void setEbooksLinkUrl(@Nullable String ebooksLinkUrl) {
        this.ebooksLinkUrl = ebooksLinkUrl;
    }

    /**
     * Replaces the list reference rather than copying its contents; passing null undoes the empty
     * default and makes getVideos() return null.
     */
    public final void setVideos(@Nullable List<SearchResultItem2> videos) {
        this.videos = videos;
    }

    public final void setVideosLinkUrl(@Nullable String videosLinkUrl) {
        this.videosLinkUrl = videosLinkUrl;
    }
}
