/*
 * Aggregates the study page data: a banner list, two cards, a todayMinute string, lists of ladder
 * reports and view history, a VIP block, and a list of raw modules. Its four static nested classes
 * model the items of those fields, and CardInfo is reused for both vipCardInfo and ladderCardInfo.
 * No field has an initializer, so each getter returns null until its setter runs, and the list
 * getters hand back the stored list itself. Only the nested classes annotate their fields with
 * JSONField; the outer fields carry none.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import app.banner.BannerItem2;

import java.util.List;

public class StudyLearningInfo {

    private List<BannerItem2> topImage;
    /**
     * Uses the same CardInfo class as ladderCardInfo, so any field added to CardInfo appears in
     * both cards.
     */
    private CardInfo vipCardInfo;
    private CardInfo ladderCardInfo;
    /**
     * A String, not a number, so any arithmetic on it needs parsing and must handle null and
     * non-numeric text.
     */
    private String todayMinute;
    private List<LadderReport> ladderReportList;
    private List<ViewHistory> viewHistoryList;
    private VipInfo vipInfo;
    /**
     * Each ModuleInfo keeps its body as a raw JSONObject, so the shape of each entry's data is
     * named only by that entry's type string.
     */
    private List<ModuleInfo> modules;

    public CardInfo getLadderCardInfo() {
        return ladderCardInfo;
    }

    public List<LadderReport> getLadderReportList() {
        return ladderReportList;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing modules through the result
     * changes this object.
     */
    public List<ModuleInfo> getModules() {
        return modules;
    }

    public String getTodayMinute() {
        return todayMinute;
    }

    /**
     * As with getModules, the caller receives the stored banner list; a null here means
     * setTopImage was never called or was given null.
     */
    public List<BannerItem2> getTopImage() {
        return topImage;
    }

    public List<ViewHistory> getViewHistoryList() {
        return viewHistoryList;
    }

    public CardInfo getVipCardInfo() {
        return vipCardInfo;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public void setLadderCardInfo(CardInfo ladderCardInfo) {
        this.ladderCardInfo = ladderCardInfo;
    }

    public void setLadderReportList(List<LadderReport> ladderReportList) {
        this.ladderReportList = ladderReportList;
    }

    public void setModules(List<ModuleInfo> modules) {
        this.modules = modules;
    }

    public void setTodayMinute(String todayMinute) {
        this.todayMinute = todayMinute;
    }

    public void setTopImage(List<BannerItem2> topImage) {
        this.topImage = topImage;
    }

    /**
     * Stores the given list as is, so later changes the caller makes to that list are visible
     * through getViewHistoryList.
     */
    public void setViewHistoryList(List<ViewHistory> viewHistoryList) {
        this.viewHistoryList = viewHistoryList;
    }

    public void setVipCardInfo(CardInfo vipCardInfo) {
        this.vipCardInfo = vipCardInfo;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }


    /**
     * Static, so it can be created without an enclosing StudyLearningInfo instance; the same holds
     * for ViewHistory, CardInfo and VipInfo.
     */
    public static class LadderReport {
        /**
         * A long, and like the three int counters below, it reads 0 when no value has been
         * assigned.
         */
        @JSONField(name = "ladderId")
        private long   ladderId;
        /**
         * Kept as a String, although levelNo, sectionNo and stageNo are ints, so as stored it
         * cannot be compared or ordered numerically.
         */
        @JSONField(name = "pointNo")
        private String pointNo;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "levelNo")
        private int levelNo;
        @JSONField(name = "sectionNo")
        private int    sectionNo;
        @JSONField(name = "stageNo")
        private int    stageNo;
        /**
         * Stored as text; code that needs a number has to parse it and handle null.
         */
        @JSONField(name = "percent")
        private String percent;
        @JSONField(name = "linkUrl")
        private String linkUrl;

        public long getLadderId() {
            return ladderId;
        }

        public int getLevelNo() {
            return levelNo;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPercent() {
            return percent;
        }

        public String getPointNo() {
            return pointNo;
        }

        public int getSectionNo() {
            return sectionNo;
        }

        public int getStageNo() {
            return stageNo;
        }

        public String getTitle() {
            return title;
        }

        public void setLadderId(long ladderId) {
            this.ladderId = ladderId;
        }

        public void setLevelNo(int levelNo) {
            this.levelNo = levelNo;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setPointNo(String pointNo) {
            this.pointNo = pointNo;
        }

        public void setSectionNo(int sectionNo) {
            this.sectionNo = sectionNo;
        }

        public void setStageNo(int stageNo) {
            this.stageNo = stageNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * An entry of viewHistoryList. Every field is a String, including resourceId and resourceType,
     * and each JSONField key equals its field name.
     */
    public static class ViewHistory {

        @JSONField(name = "cover")
        private String cover;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        @JSONField(name = "resourceId")
        private String resourceId;
        /**
         * resourceType and styleType are free-form strings with no check against a fixed set here,
         * so any value passes through unchanged.
         */
        @JSONField(name = "resourceType")
        private String resourceType;
        @JSONField(name = "styleType")
        private String styleType;
        @JSONField(name = "title")
        private String title;

        public String getCover() {
            return cover;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getStyleType() {
            return styleType;
        }

        public String getTitle() {
            return title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setStyleType(String styleType) {
            this.styleType = styleType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The shared shape for vipCardInfo and ladderCardInfo: six String fields, all null until set,
     * bound under keys equal to their field names.
     */
    public static class CardInfo {
        @JSONField(name = "icon")
        private String icon;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        @JSONField(name = "subTitle")
        private String subTitle;
        @JSONField(name = "tagIcon")
        private String tagIcon;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "type")
        private String type;

        public String getIcon() {
            return icon;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTagIcon() {
            return tagIcon;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTagIcon(String tagIcon) {
            this.tagIcon = tagIcon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Holds the VIP block: display strings, an avatarFrames list and a primitive vip flag.
     */
    public static class VipInfo {
        @JSONField(name = "avatar")
        private String       avatar;
        /**
         * This is the only field in VipInfo without a JSONField name.
         */
        private List<String> avatarFrames;
        @JSONField(name = "buttonLinkUrl")
        private String       buttonLinkUrl;
        @JSONField(name = "buttonText")
        private String       buttonText;
        @JSONField(name = "header")
        private String       header;
        @JSONField(name = "subTitle")
        private String       subTitle;
        @JSONField(name = "title")
        private String       title;
        /**
         * Primitive boolean, so isVip() returns false both when the flag is false and when it was
         * never set; the two cases cannot be told apart.
         */
        @JSONField(name = "vip")
        private boolean      vip;
        @JSONField(name = "vipIntroLinkUrl")
        private String       vipIntroLinkUrl;

        public String getAvatar() {
            return avatar;
        }

        /**
         * May return null, since avatarFrames has no initializer; once set, the caller gets the
         * stored list itself.
         */
        public List<String> getAvatarFrames() {
            return avatarFrames;
        }

        public String getButtonLinkUrl() {
            return buttonLinkUrl;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getHeader() {
            return header;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getVipIntroLinkUrl() {
            return vipIntroLinkUrl;
        }

        public boolean isVip() {
            return vip;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarFrames(List<String> avatarFrames) {
            this.avatarFrames = avatarFrames;
        }

        public void setButtonLinkUrl(String buttonLinkUrl) {
            this.buttonLinkUrl = buttonLinkUrl;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public void setVipIntroLinkUrl(String vipIntroLinkUrl) {
            this.vipIntroLinkUrl = vipIntroLinkUrl;
        }
    }

}
