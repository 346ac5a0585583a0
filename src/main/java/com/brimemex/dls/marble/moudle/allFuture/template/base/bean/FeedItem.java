/*
 * Carries the data for one feed cell: text fields, a cell type string, cover media, a board, an
 * activity time and two lists of custom values. Every getter returns its field and every setter
 * replaces it, with no copying or checks, and the public fields can also be written directly.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import com.brimemex.dls.marble.moudle.allFuture.common.bean.Board;

import java.io.Serializable;
import java.util.List;

/**
 * One feed entry. Because it is Serializable, the referenced types Board, CoverMedia and
 * CustomData must also be Serializable, or serialization fails at runtime. The list getters
 * return the stored lists, so a caller's changes affect this item.
 */
public class FeedItem implements Serializable {
    
    public String action;
    public String badge;
    public List<CoverMedia> coverMedias;
    /**
     * A plain string; this class does not restrict it to any fixed set of values.
     */
    public String cellType;
    /**
     * Set independently of coverMedias, so it can be true while that list is null or empty, and
     * the reverse.
     */
    public boolean hasVideo;
    public String headerExtra;
    public String summary;
    public String title;
    public Board board;
    /**
     * Stored as text and never parsed here, so its format is whatever the producer supplies.
     */
    public String activityTime;
    /**
     * customData and customText are separate lists with no tie in length or order between them;
     * either one may be null.
     */
    public List<CustomData> customData;
    public List<String> customText;

    public String getAction() {
        return action;
    }

    public String getBadge() {
        return badge;
    }

    public List<CoverMedia> getCoverMedias() {
        return coverMedias;
    }

    public String getCellType() {
        return cellType;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public String getHeaderExtra() {
        return headerExtra;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public Board getBoard() {
        return board;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCoverMedias(List<CoverMedia> coverMedias) {
        this.coverMedias = coverMedias;
    }

    public void setCellType(String cellType) {
        this.cellType = cellType;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setHeaderExtra(String headerExtra) {
        this.headerExtra = headerExtra;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CustomData> getCustomData() {
        return customData;
    }

    public void setCustomData(List<CustomData> customData) {
        this.customData = customData;
    }

    public List<String> getCustomText() {
        return customText;
    }

    public void setCustomText(List<String> customText) {
        this.customText = customText;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setBoard(Board board) {
        this.board = board;
    }
}
