/*
 * Describes one homepage card as a set of optional fields covering several card kinds: article
 * thumbnails and author, book authors, country period events and bubbles, a painting list with its
 * style, and path info. The string constants give the expected type and painting style values, but
 * nothing in the class checks or enforces them. Every field starts null or zero and is set and
 * read only through plain accessors.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.model.bean;

import java.util.Date;
import java.util.List;

public class HomeCard {

    /**
     * Values the type field is meant to hold; type is a plain String and setType accepts any
     * value, so code comparing a card's type should use equals against these constants, since ==
     * on strings compares references.
     */
    public static final String CARD_TYPE_NORMAL_ARTICLE = "NORMAL_ARTICLE";
    public static final String CARD_TYPE_PAINTING_ARTICLE = "PAINTING_ARTICLE";
    public static final String CARD_TYPE_BOOK_REF = "BOOK_REF";
    public static final String CARD_TYPE_COUNTRY_PERIOD = "COUNTRY_PERIOD";
    public static final String CARD_TYPE_COUNTRY_PERIOD_EVENT = "COUNTRY_PERIOD_EVENT";
    public static final String CARD_TYPE_COUNTRY_LIST_ARTICLE = "COUNTRY_LIST_ARTICLE";
    public static final String CARD_TYPE_PAINTING_GROUP = "PAINTING_GROUP";
    public static final String CARD_TYPE_AB_PATH = "AB_PATH";

    /**
     * Also a type value, kept apart from the list above; it follows the same rule, with no
     * validation in setType.
     */
    public static final String CARD_TYPE_CUSTOM_RELATION_MAP = "CUSTOM_RELATION_MAP";

    /**
     * Values meant for paintingStyle; like type, that field is free text and is never checked
     * against them.
     */
    public static final String PAINTING_STYLE_VERTICAL = "VERTICAL";
    public static final String PAINTING_STYLE_HORIZONTAL = "HORIZONTAL";

    /**
     * 卡片id
     *
     */
    private String id;

    /**
     * 卡片RefId
     *
     */
    private String refId;

    /**
     * 卡片推荐时间
     *
     */
    private Date recommendTime;

    /**
     * 卡片排序权重
     *
     */
    private Long order;

    /**
     * 卡片title
     *
     */
    private String name;

    /**
     * 国家名字
     *
     */
    private String countryName;

    /**
     * 国家名字对应refID
     *
     */
    private String countryRefId;

    /**
     * 卡片图片
     *
     */
    private String imgUrl;

    /**
     * 卡片点击跳转
     */
    private String url;

    /**
     * 卡片描述
     */
    private String desc;

    /**
     * 作者头像
     */
    private String authorAvatar;

    /**
     * 作者名字
     */
    private String authorName;

    /**
     * 点赞数
     */
    private int likeNum;

    /**
     * 评论数
     */
    private int commentNum;

    /**
     * 卡片类型
     */
    private String type;

    /**
     * 卡片语言
     */
    private String language;

    /**
     * 国家朝代认识下的事件
     */
    private List<String> countryPeriodEvents;

    /**
     * 国家朝代认识下的气泡
     */
    private List<CountryPeriodItem> countryPeriodItems;

    /**
     * 文章缩略图列表
     */
    private List<String> articleThumbs;

    /**
     * 书籍作者列表
     */
    private List<String> bookAuthors;

    /*
     * 图片方向（横向／竖向）
     */
    private String paintingStyle;

    /*
     * AB路径信息
     */
    private AbPathInfo abPathInfo;

    /**
     * 卡片包含的画作信息
     */
    private List<PaintingInfo2> paintings;

    /**
     * Returns the stored AbPathInfo, or null when unset; the class never creates one itself.
     */
    public AbPathInfo getAbPathInfo() {
        return abPathInfo;
    }

    public List<String> getArticleThumbs() {
        return articleThumbs;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public List<String> getBookAuthors() {
        return bookAuthors;
    }

    /**
     * int counters start at 0, so an unset like or comment count reads the same as a real zero.
     */
    public int getCommentNum() {
        return commentNum;
    }

    public String getCountryName() {
        return countryName;
    }

    public List<String> getCountryPeriodEvents() {
        return countryPeriodEvents;
    }

    public List<CountryPeriodItem> getCountryPeriodItems() {
        return countryPeriodItems;
    }

    public String getCountryRefId() {
        return countryRefId;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLanguage() {
        return language;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getName() {
        return name;
    }

    /**
     * The order weight is a boxed Long and is null until set; unboxing it, e.g. long w =
     * card.getOrder(), throws NullPointerException when no order was given.
     */
    public Long getOrder() {
        return order;
    }

    public String getPaintingStyle() {
        return paintingStyle;
    }

    public List<PaintingInfo2> getPaintings() {
        return paintings;
    }

    /**
     * Returns the stored Date object itself; Date is mutable, so calling setTime on the result
     * changes this card's recommend time.
     */
    public Date getRecommendTime() {
        return recommendTime;
    }

    public String getRefId() {
        return refId;
    }

    /**
     * Returns the raw type string, which may be null or a value outside the CARD_TYPE constants.
     */
    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAbPathInfo(AbPathInfo abPathInfo) {
        this.abPathInfo = abPathInfo;
    }

    public void setArticleThumbs(List<String> articleThumbs) {
        this.articleThumbs = articleThumbs;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBookAuthors(List<String> bookAuthors) {
        this.bookAuthors = bookAuthors;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryPeriodEvents(List<String> countryPeriodEvents) {
        this.countryPeriodEvents = countryPeriodEvents;
    }

    /**
     * Keeps the caller's list as is; no copy is made and null is accepted.
     */
    public void setCountryPeriodItems(
            List<CountryPeriodItem> countryPeriodItems) {
        this.countryPeriodItems = countryPeriodItems;
    }

    public void setCountryRefId(String countryRefId) {
        this.countryRefId = countryRefId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public void setPaintingStyle(String paintingStyle) {
        this.paintingStyle = paintingStyle;
    }

    public void setPaintings(List<PaintingInfo2> paintings) {
        this.paintings = paintings;
    }

    public void setRecommendTime(Date recommendTime) {
        this.recommendTime = recommendTime;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Non-static inner class: each instance holds a reference to an enclosing HomeCard and is
     * created through one, e.g. card.new CountryPeriodItem().
     */
    public class CountryPeriodItem{
        /**
         * Fields are package-private, so classes in this package can read and write them directly,
         * bypassing the setters.
         */
        String itemAvatar;
        String itemId;
        String itemName;

        public String getItemAvatar() {
            return itemAvatar;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemAvatar(String itemAvatar) {
            this.itemAvatar = itemAvatar;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }

    /**
     * Also a non-static inner class, so creating one needs a HomeCard instance, e.g. card.new
     * PaintingInfo2(). Its desc, imgUrl, name and refId belong to the painting and are independent
     * of the card's fields with the same names.
     */
    public class PaintingInfo2 {
        private List<String> authors;
        private String desc;
        private String imgUrl;
        private String name;
        private String refId;

        /**
         * Returns the stored author list itself, or null when never set.
         */
        public List<String> getAuthors() {
            return authors;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getRefId() {
            return refId;
        }

        public void setAuthors(List<String> authors) {
            this.authors = authors;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }
    }
}
