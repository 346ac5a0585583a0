/*
 * Holds the header of a template content page: type, share link, favourite flag, title, summary,
 * top image, audit status, item count, finished flag and author. The page of CardItem entries
 * comes from PageObject. Fields are plain, with accessors and no checks.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean;

import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CardItem;
import com.brimemex.dls.marble.moudle.net.bean.PageObject;

import androidx.annotation.Keep;

import app.community.ContentPage.ContentEntry.AuthorInfo2;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class TemplateContentPage extends PageObject<CardItem> {

    private String type;
    private String shareUrl;
    /**
     * Read from and written to the JSON key isFavor, while the Java property is favor, with
     * isFavor() and setFavor().
     */
    @JSONField(name = "isFavor")
    private boolean favor;
    private String title;
    private String summary;
    private String topImage;
    /**
     * Audit status is kept as free text; no set of values is checked here.
     */
    private String auditStatus;

    /**
     * Maps the JSON key number to contentSize; when that key is absent the int keeps its default
     * of 0.
     */
    @JSONField(name = "number")
    private int contentSize;

    private boolean shareAvailable;
    private boolean finished;
    /**
     * The author object is stored as given and may be null.
     */
    private AuthorInfo2 authorInfo;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getContentSize() {
        return contentSize;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public boolean isShareAvailable() {
        return shareAvailable;
    }

    public void setShareAvailable(boolean shareAvailable) {
        this.shareAvailable = shareAvailable;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public AuthorInfo2 getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfo2 authorInfo) {
        this.authorInfo = authorInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
