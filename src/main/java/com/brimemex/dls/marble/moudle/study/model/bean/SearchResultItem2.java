/*
 * Holds one search result as a mutable bean: display text (title, subtitle, summary), a cover
 * string, a link, an item id, a free-form type string, a typed result category, an optional
 * highlight map, a show-more flag and a total count. Every field is read and written only through
 * plain getters and setters, with no checks or derived values. Most fields start non-null (empty
 * strings, TRUE, 0), but contentType and highMap start null, and every setter accepts null, so
 * callers must null-check each getter whatever the defaults.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;
import app.search.overall.HighlightMap;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType;

@StabilityInferred(parameters = 0)
public final class SearchResultItem2 {
    public static final int $stable = 8;
    @Nullable
    private String cover = "";
    @Nullable
    private SearchResultType contentType;
    @Nullable
    private HighlightMap highMap;
    @Nullable
    private String itemId = "";
    @Nullable
    private String linkUrl = "";
    @Nullable
    private Boolean showMore = Boolean.TRUE;
    @Nullable
    private String subTitle = "";
    @Nullable
    private String summary = "";
    @Nullable
    private String title = "";
    @Nullable
    private Integer total = 0;
    @Nullable
    private String type = "";

    @Nullable
    public final SearchResultType getContentType() {
        return this.contentType;
    }

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final HighlightMap getHighMap() {
        return this.highMap;
    }

    @Nullable
    public final String getItemId() {
        return this.itemId;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final Boolean getShowMore() {
        return this.showMore;
    }

    @Nullable
    public final String getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    public final String getSummary() {
        return this.summary;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final Integer getTotal() {
        return this.total;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setContentType(@Nullable SearchResultType searchResultType) {
        this.contentType = searchResultType;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setHighMap(@Nullable HighlightMap highlightMap) {
        this.highMap = highlightMap;
    }

    public final void setItemId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setShowMore(@Nullable Boolean showMore) {
        this.showMore = showMore;
    }

    public final void setSubTitle(@Nullable String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setSummary(@Nullable String summary) {
        this.summary = summary;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
