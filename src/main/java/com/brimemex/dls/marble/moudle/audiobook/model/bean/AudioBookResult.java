/*
 * Models one audiobook as decoded from JSON: the top-level fields hold its identity, cover,
 * prices, counts and flags, while nested static classes describe its episode entries (Items),
 * period groupings, tabs, introduction text and recommended books. Most fields carry a fastjson
 * JSONField annotation that binds them to a JSON key of the same name. No member parses, validates
 * or computes anything; there are only plain getters and setters. List and String fields stay null
 * until set, int and boolean fields default to 0 and false, and freeLeftTime and
 * isLadderVipContent can be null, so readers should check them before unboxing. Items is also the
 * element type of ItemPage's list.
 */
package com.brimemex.dls.marble.moudle.audiobook.model.bean;

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

import com.alibaba.fastjson.annotation.JSONField;

import app.album.data.ContentDetail;

import java.util.List;

/**
 * 有声书实体类
 *
 */

public class AudioBookResult {
    /**
     * Plain int with no range check; it stays 0 when the key is absent.
     */
    @JSONField(name = "audioType")
    private int audioType;
    @JSONField(name = "buyNow")
    private String buyNow;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "editStatus")
    private String editStatus;
    /**
     * Primitive flag, so a missing key reads as false rather than as unknown.
     */
    @JSONField(name = "hasDiscount")
    private boolean hasDiscount;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "introduction")
    private Introduction introduction;
    /**
     * The annotation names the JSON key "isFree", while the accessors are isFree() and setFree().
     */
    @JSONField(name = "isFree")
    private boolean isFree;
    /**
     * Stays null, not empty, when the key is absent, so callers should check before iterating.
     */
    @JSONField(name = "items")
    private List<Items> items;
    /**
     * A long kept alongside the String id; the two are separate fields and nothing here links one
     * to the other.
     */
    @JSONField(name = "productId")
    private long productId;
    @JSONField(name = "playTimes")
    private int playTimes;
    /**
     * Each price is an int kept next to a separate note String; this class never formats one into
     * the other.
     */
    @JSONField(name = "originPrice")
    private int originPrice;
    @JSONField(name = "originPriceNote")
    private String originPriceNote;
    @JSONField(name = "salePrice")
    private int salePrice;
    @JSONField(name = "salePriceNote")
    private String salePriceNote;
    /**
     * Elements are Period objects, whose fromIndex and count are stored exactly as received.
     */
    @JSONField(name = "periods")
    private List<Period> periods;
    @JSONField(name = "purchase")
    private boolean purchase;
    //推荐列表
    @JSONField(name = "recommendList")
    private List<RecommendItem> recommendList;
    @JSONField(name = "noRecommendTitle")
    private String noRecommendTitle;
    /**
     * An int that is 0 when the key is absent.
     */
    @JSONField(name = "serialNum")
    private int serialNum;
    @JSONField(name = "summary")
    private String summary;
    /**
     * tabs, freeLeftTime and showFreeTime carry no JSONField annotation, unlike the fields around them.
     */
    private List<Tab> tabs;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "totalItems")
    private int totalItems;
    @JSONField(name = "updatedItems")
    private int updatedItems;
    @JSONField(name = "vipFreeListenTitle")
    private String vipFreeListenTitle;
    /**
     * A Long with no initialiser, so it is null until setFreeLeftTime is called.
     */
    private Long freeLeftTime;
    /**
     * Initialised to Boolean.FALSE so getShowFreeTime is non-null unless setShowFreeTime is given
     * null.
     */
    private Boolean showFreeTime = false;
    @JSONField(name = "ladderVip")
    private KSVipInfo ladderVip;
    /**
     * A Boolean rather than a boolean, so a missing key leaves it null instead of false.
     */
    @JSONField(name = "isLadderVipContent")
    private Boolean isLadderVipContent;

    public int getAudioType() {
        return audioType;
    }

    public String getBuyNow() {
        return buyNow;
    }

    public String getCover() {
        return cover;
    }

    public String getEditStatus() {
        return editStatus;
    }

    /**
     * Can return null; unboxing it to long without a check throws NullPointerException.
     */
    public Long getFreeLeftTime() {
        return freeLeftTime;
    }

    public String getId() {
        return id;
    }

    public Introduction getIntroduction() {
        return introduction;
    }

    public List<Items> getItems() {
        return items;
    }

    public KSVipInfo getLadderVip() {
        return ladderVip;
    }

    /**
     * Reads isLadderVipContent. It can return null, so a direct use in an if condition throws
     * NullPointerException on unboxing.
     */
    public Boolean getLadderVipContent() {
        return isLadderVipContent;
    }

    public String getNoRecommendTitle() {
        return noRecommendTitle;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public String getOriginPriceNote() {
        return originPriceNote;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public long getProductId() {
        return productId;
    }

    public List<RecommendItem> getRecommendList() {
        return recommendList;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public String getSalePriceNote() {
        return salePriceNote;
    }

    public int getSerialNum() {
        return serialNum;
    }

    /**
     * Returns false by default because of the field initialiser.
     */
    public Boolean getShowFreeTime() {
        return showFreeTime;
    }

    public String getSummary() {
        return summary;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public int getUpdatedItems() {
        return updatedItems;
    }

    public String getVipFreeListenTitle() {
        return vipFreeListenTitle;
    }

    /**
     * Returns the primitive isFree field, so it is false when the key was absent.
     */
    public boolean isFree() {
        return isFree;
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public void setBuyNow(String buyNow) {
        this.buyNow = buyNow;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEditStatus(String editStatus) {
        this.editStatus = editStatus;
    }

    /**
     * Writes the field isFree; the parameter is named free.
     */
    public void setFree(boolean free) {
        isFree = free;
    }

    public void setFreeLeftTime(Long freeLeftTime) {
        this.freeLeftTime = freeLeftTime;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(Introduction introduction) {
        this.introduction = introduction;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public void setLadderVip(KSVipInfo ladderVip) {
        this.ladderVip = ladderVip;
    }

    /**
     * Accepts null, which puts the field back into its unknown state.
     */
    public void setLadderVipContent(Boolean ladderVipContent) {
        isLadderVipContent = ladderVipContent;
    }

    public void setNoRecommendTitle(String noRecommendTitle) {
        this.noRecommendTitle = noRecommendTitle;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public void setOriginPriceNote(String originPriceNote) {
        this.originPriceNote = originPriceNote;
    }

    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setPurchase(boolean purchase) {
        this.purchase = purchase;
    }

    public void setRecommendList(List<RecommendItem> recommendList) {
        this.recommendList = recommendList;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setSalePriceNote(String salePriceNote) {
        this.salePriceNote = salePriceNote;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public void setShowFreeTime(Boolean showFreeTime) {
        this.showFreeTime = showFreeTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setUpdatedItems(int updatedItems) {
        this.updatedItems = updatedItems;
    }

    public void setVipFreeListenTitle(String vipFreeListenTitle) {
        this.vipFreeListenTitle = vipFreeListenTitle;
    }

    /**
     * One entry of recommendList. It carries its own title, cover, prices and counts, so a
     * recommendation can be shown without loading that book's full result.
     */
    public static class RecommendItem {
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "cover")
        private String cover;
        /**
         * An int that is 0 when the key is absent.
         */
        @JSONField(name = "playTimes")
        private int playTimes;
        /**
         * linkUrl and listenUrl carry no JSONField annotation, unlike the other fields of this class.
         */
        private String linkUrl;
        private String listenUrl;
        @JSONField(name = "totalItems")
        private int totalItems;
        @JSONField(name = "originPrice")
        private int originPrice;
        /**
         * A long here while originPrice is an int, so any arithmetic or comparison between the two
         * widens originPrice to long.
         */
        @JSONField(name = "salePrice")
        private long salePrice;
        @JSONField(name = "originPriceNote")
        private String originPriceNote;
        @JSONField(name = "salePriceNote")
        private String salePriceNote;

        @JSONField(name = "vipFreeListenTitle")
        private String vipFreeListenTitle;
        /**
         * A primitive boolean in this class, so a missing key reads as false, unlike the nullable
         * Boolean of the same name in the outer class and in Items.
         */
        @JSONField(name = "isLadderVipContent")
        private boolean isLadderVipContent;
        @JSONField(name = "goToAuditionTitle")
        private String goToAuditionTitle;

        @JSONField(name = "productIconTitle")
        private String productIconTitle;

        public String getCover() {
            return cover;
        }

        public String getGoToAuditionTitle() {
            return goToAuditionTitle;
        }

        public String getId() {
            return id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getListenUrl() {
            return listenUrl;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        public String getOriginPriceNote() {
            return originPriceNote;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public String getProductIconTitle() {
            return productIconTitle;
        }

        public long getSalePrice() {
            return salePrice;
        }

        public String getSalePriceNote() {
            return salePriceNote;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalItems() {
            return totalItems;
        }

        public String getVipFreeListenTitle() {
            return vipFreeListenTitle;
        }

        /**
         * The getter carries a doubled "is" prefix because the field name already starts with
         * "is".
         */
        public boolean isIsLadderVipContent() {
            return isLadderVipContent;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGoToAuditionTitle(String goToAuditionTitle) {
            this.goToAuditionTitle = goToAuditionTitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The setter keeps the field's "is" prefix in its name, matching isIsLadderVipContent.
         */
        public void setIsLadderVipContent(boolean isLadderVipContent) {
            this.isLadderVipContent = isLadderVipContent;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setListenUrl(String listenUrl) {
            this.listenUrl = listenUrl;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        public void setOriginPriceNote(String originPriceNote) {
            this.originPriceNote = originPriceNote;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public void setProductIconTitle(String productIconTitle) {
            this.productIconTitle = productIconTitle;
        }

        public void setSalePrice(long salePrice) {
            this.salePrice = salePrice;
        }

        public void setSalePriceNote(String salePriceNote) {
            this.salePriceNote = salePriceNote;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public void setVipFreeListenTitle(String vipFreeListenTitle) {
            this.vipFreeListenTitle = vipFreeListenTitle;
        }
    }

    /**
     * Text shown with the book, held in the outer introduction field, which stays null when that
     * key is absent.
     */
    public static class Introduction {
        @JSONField(name = "authorSummary")
        private String authorSummary;
        @JSONField(name = "authorSummaryTitle")
        private String authorSummaryTitle;
        /**
         * Elements are ContentDetail.MediaInfo2 objects from another package; the list is null
         * when the key is absent.
         */
        @JSONField(name = "contentHighlight")
        private List<ContentDetail.MediaInfo2> contentHighlight;
        @JSONField(name = "contentHighlightTitle")
        private String contentHighlightTitle;

        public String getAuthorSummary() {
            return authorSummary;
        }

        public String getAuthorSummaryTitle() {
            return authorSummaryTitle;
        }

        public List<ContentDetail.MediaInfo2> getContentHighlight() {
            return contentHighlight;
        }

        public String getContentHighlightTitle() {
            return contentHighlightTitle;
        }

        public void setAuthorSummary(String authorSummary) {
            this.authorSummary = authorSummary;
        }

        public void setAuthorSummaryTitle(String authorSummaryTitle) {
            this.authorSummaryTitle = authorSummaryTitle;
        }

        public void setContentHighlight(List<ContentDetail.MediaInfo2> contentHighlight) {
            this.contentHighlight = contentHighlight;
        }

        public void setContentHighlightTitle(String contentHighlightTitle) {
            this.contentHighlightTitle = contentHighlightTitle;
        }
    }

    /**
     * One entry of items, and of ItemPage.list. isFake and mIndexWhenInserted carry no JSONField
     * annotation; isFake starts as false.
     */
    public static class Items {
        /**
         * Dates are kept as the raw Strings received, and nothing here parses or compares them.
         */
        @JSONField(name = "contentDate")
        private String contentDate;
        /**
         * Has no JSONField annotation, unlike the fields around it.
         */
        private String coverUrl;
        /**
         * duration and elapse are both ints with no range check, so elapse is not kept within
         * duration here.
         */
        @JSONField(name = "duration")
        private int duration;
        /**
         * A long, the same type as AudioSave.audioItemId.
         */
        @JSONField(name = "id")
        private long id;
        @JSONField(name = "hasContentTranscript")
        private boolean hasContentTranscript;

        /**
         * A nullable Boolean, as in the outer class, so check for null before unboxing.
         */
        @JSONField(name = "isLadderVipContent")
        private Boolean isLadderVipContent;
        @JSONField(name = "ladderVip")
        private KSVipInfo ladderVip;

        /**
         * Primitive flags; a missing key reads as false.
         */
        @JSONField(name = "status")
        private boolean status;
        @JSONField(name = "free")
        private boolean free;
        @JSONField(name = "serialNum")
        private int serialNum;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "updateTime")
        private String updateTime;
        @JSONField(name = "url")
        private String url;
        @JSONField(name = "elapse")
        private int elapse;
        /**
         * Stays 0 until setMIndexWhenInserted is called.
         */
        private int mIndexWhenInserted;
        private boolean isFake = false;

        public String getContentDate() {
            return contentDate;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getDuration() {
            return duration;
        }

        public int getElapse() {
            return elapse;
        }

        public long getId() {
            return id;
        }

        public KSVipInfo getLadderVip() {
            return ladderVip;
        }

        public Boolean getLadderVipContent() {
            return isLadderVipContent;
        }

        /**
         * The accessor pair keeps the field's "m" prefix, as getMIndexWhenInserted and
         * setMIndexWhenInserted.
         */
        public int getMIndexWhenInserted() {
            return mIndexWhenInserted;
        }

        public int getSerialNum() {
            return serialNum;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        public boolean isFake() {
            return isFake;
        }

        public boolean isFree() {
            return free;
        }

        public boolean isHasContentTranscript() {
            return hasContentTranscript;
        }

        public boolean isStatus() {
            return status;
        }

        public void setContentDate(String contentDate) {
            this.contentDate = contentDate;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setElapse(int elapse) {
            this.elapse = elapse;
        }

        /**
         * Writes isFake; the parameter is named fake.
         */
        public void setFake(boolean fake) {
            isFake = fake;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public void setHasContentTranscript(boolean hasContentTranscript) {
            this.hasContentTranscript = hasContentTranscript;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLadderVip(KSVipInfo ladderVip) {
            this.ladderVip = ladderVip;
        }

        public void setLadderVipContent(Boolean ladderVipContent) {
            isLadderVipContent = ladderVipContent;
        }

        public void setMIndexWhenInserted(int mIndexWhenInserted) {
            this.mIndexWhenInserted = mIndexWhenInserted;
        }

        public void setSerialNum(int serialNum) {
            this.serialNum = serialNum;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One entry of periods. None of its fields carry JSONField, and nothing here checks fromIndex or
     * count against the size of items.
     */
    public static class Period {
        /**
         * Stays 0 until set, and no check rejects a negative value.
         */
        private int count;
        /**
         * Stays 0 until set, with no lower or upper bound enforced.
         */
        private int fromIndex;
        /**
         * Stays null until set.
         */
        private String groupKey;
        /**
         * A separate field with the same name as the one in Items; setting one does not change the
         * other.
         */
        private int mIndexWhenInserted;

        public int getCount() {
            return count;
        }

        public int getFromIndex() {
            return fromIndex;
        }

        public String getGroupKey() {
            return groupKey;
        }

        public int getMIndexWhenInserted() {
            return mIndexWhenInserted;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFromIndex(int fromIndex) {
            this.fromIndex = fromIndex;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

        public void setMIndexWhenInserted(int mIndexWhenInserted) {
            this.mIndexWhenInserted = mIndexWhenInserted;
        }
    }

    /**
     * One entry of tabs: a String key with an int value. Neither field carries JSONField.
     */
    public static class Tab {
        /**
         * Stays null until set, and nothing checks that keys are unique across the tabs list.
         */
        private String key;
        /**
         * Stays 0 until set.
         */
        private int value;

        public String getKey() {
            return key;
        }

        public int getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
