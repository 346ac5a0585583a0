/*
 * Holds tab lists and totals for a profile page: three ArrayLists of Tabs bound by fastjson to the
 * tabs, favTabs and likeTabs keys, plus counters and open flags. Every field is a boxed type
 * marked Nullable, so callers must expect null from each getter, even though the counters start at
 * 0 and the flags at false.
 */
package com.brimemex.dls.marble.moudle.homepage.mine.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import app.annotation2.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

@StabilityInferred(parameters = 0)
public final class TabData {
    public static final int $stable = 8;

    /**
     * The counters start at 0 rather than null, but setContentTotalNum and the other setters
     * accept null, so a later null can replace the default.
     */
    @Nullable
    private Integer contentTotalNum = 0;

    @Nullable
    private Integer favorTotalNum = 0;

    @Nullable
    private Integer likeTotalNum = 0;

    /**
     * isFavorOpen and isLikeOpen are Boolean objects, and unboxing a null value in a condition
     * throws NullPointerException.
     */
    @Nullable
    private Boolean isFavorOpen = false;

    @Nullable
    private Boolean isLikeOpen = false;

    /**
     * Stays null until set; unlike the counters, the lists have no empty default.
     */
    @JSONField(name = "favTabs")
    @Nullable
    private ArrayList<TabData.Tabs> favTabs;

    @JSONField(name = "tabs")
    @Nullable
    private ArrayList<TabData.Tabs> tabs;

    @JSONField(name = "likeTabs")
    @Nullable
    private ArrayList<TabData.Tabs> likeTabs;

    @Nullable
    public final Integer getContentTotalNum() {
        return this.contentTotalNum;
    }

    public final void setContentTotalNum(@Nullable Integer contentTotalNum) {
        this.contentTotalNum = contentTotalNum;
    }

    @Nullable
    public final Integer getFavorTotalNum() {
        return this.favorTotalNum;
    }

    public final void setFavorTotalNum(@Nullable Integer favorTotalNum) {
        this.favorTotalNum = favorTotalNum;
    }

    @Nullable
    public final Integer getLikeTotalNum() {
        return this.likeTotalNum;
    }

    public final void setLikeTotalNum(@Nullable Integer likeTotalNum) {
        this.likeTotalNum = likeTotalNum;
    }

    @Nullable
    public final Boolean isFavorOpen() {
        return this.isFavorOpen;
    }

    public final void setFavorOpen(@Nullable Boolean isFavorOpen) {
        this.isFavorOpen = isFavorOpen;
    }

    @Nullable
    public final Boolean isLikeOpen() {
        return this.isLikeOpen;
    }

    public final void setLikeOpen(@Nullable Boolean isLikeOpen) {
        this.isLikeOpen = isLikeOpen;
    }

    /**
     * Returns the stored list itself, so adding or removing tabs through the returned list changes
     * this object.
     */
    @Nullable
    public final ArrayList<TabData.Tabs> getFavTabs() {
        return this.favTabs;
    }

    public final void setFavTabs(@Nullable ArrayList<TabData.Tabs> favTabs) {
        this.favTabs = favTabs;
    }

    @Nullable
    public final ArrayList<TabData.Tabs> getTabs() {
        return this.tabs;
    }

    public final void setTabs(@Nullable ArrayList<TabData.Tabs> tabs) {
        this.tabs = tabs;
    }

    @Nullable
    public final ArrayList<TabData.Tabs> getLikeTabs() {
        return this.likeTabs;
    }

    public final void setLikeTabs(@Nullable ArrayList<TabData.Tabs> likeTabs) {
        this.likeTabs = likeTabs;
    }

    /**
     * One tab entry. contentType, contentTypeName and count come from the JSON, while userId,
     * tabType and isOwner carry no JSONField annotation and start at 0, 0 and false.
     */
    @StabilityInferred(parameters = 0)
    public static final class Tabs {
        public static final int $stable = 8;
        @JSONField(name = "contentType")
        @Nullable
        private String contentType;
        @JSONField(name = "contentTypeName")
        @Nullable
        private String contentTypeName;
        /**
         * count has no default, so it is null when the key is absent, unlike the other numeric
         * fields of Tabs.
         */
        @JSONField(name = "count")
        @Nullable
        private Integer count;
        @Nullable
        private Long userId = 0L;
        @Nullable
        private Integer tabType = 0;
        @Nullable
        private Boolean isOwner = false;

        @Nullable
        public final String getContentType() {
            return this.contentType;
        }

        public final void setContentType(@Nullable String contentType) {
            this.contentType = contentType;
        }

        @Nullable
        public final String getContentTypeName() {
            return this.contentTypeName;
        }

        public final void setContentTypeName(@Nullable String contentTypeName) {
            this.contentTypeName = contentTypeName;
        }

        @Nullable
        public final Integer getCount() {
            return this.count;
        }

        public final void setCount(@Nullable Integer count) {
            this.count = count;
        }

        @Nullable
        public final Integer getTabType() {
            return this.tabType;
        }

        public final void setTabType(@Nullable Integer tabType) {
            this.tabType = tabType;
        }

        @Nullable
        public final Long getUserId() {
            return this.userId;
        }

        public final void setUserId(@Nullable Long userId) {
            this.userId = userId;
        }

        /**
         * May return null after setOwner(null), so Boolean.TRUE.equals is a way to test it without
         * risking an unboxing exception.
         */
        @Nullable
        public final Boolean isOwner() {
            return this.isOwner;
        }

        public final void setOwner(@Nullable Boolean isOwner) {
            this.isOwner = isOwner;
        }
    }
}
