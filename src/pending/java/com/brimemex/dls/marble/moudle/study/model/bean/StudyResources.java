package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

/**
 * Every list starts as an empty ArrayList and every link as "", so a fresh instance holds no
 * nulls. The setters store whatever they are given, null included, and undo that.
 */
@StabilityInferred(parameters = 0)
public final class StudyResources {
    public static final int $stable = 8;
    @lr0.l_2
    private List<SearchResultItem2> audios = new ArrayList();
    @lr0.l_2
    private String audiosLinkUrl = "";
    @lr0.l_2
    private List<SearchResultItem2> ebooks = new ArrayList();
    @lr0.l_2
    private String ebooksLinkUrl = "";
    @lr0.l_2
    private List<SearchResultItem2> videos = new ArrayList();
    @lr0.l_2
    private String videosLinkUrl = "";

    /**
     * Returns the stored list itself. Adding to it changes this object.
     */
    @lr0.l_2
    public final List<SearchResultItem2> getAudios() {
        return this.audios;
    }

    @lr0.l_2
    public final String getAudiosLinkUrl() {
        return this.audiosLinkUrl;
    }

    @lr0.l_2
    public final List<SearchResultItem2> getEbooks() {
        return this.ebooks;
    }

    @lr0.l_2
    public final String getEbooksLinkUrl() {
        return this.ebooksLinkUrl;
    }

    @lr0.l_2
    public final List<SearchResultItem2> getVideos() {
        return this.videos;
    }

    @lr0.l_2
    public final String getVideosLinkUrl() {
        return this.videosLinkUrl;
    }

    public final void setAudios(@lr0.l_2 List<SearchResultItem2> list) {
        this.audios = list;
    }

    public final void setAudiosLinkUrl(@lr0.l_2 String str) {
        this.audiosLinkUrl = str;
    }

    public final void setEbooks(@lr0.l_2 List<SearchResultItem2> list) {
        this.ebooks = list;
    }

    public final void setEbooksLinkUrl(@lr0.l_2 String str) {
        this.ebooksLinkUrl = str;
    }

    public final void setVideos(@lr0.l_2 List<SearchResultItem2> list) {
        this.videos = list;
    }

    public final void setVideosLinkUrl(@lr0.l_2 String str) {
        this.videosLinkUrl = str;
    }
}
