/*
 * Holds a parsed JSON response: navigation icons, ladder products, top banners, cards and presale
 * banners, each kept as a list of bean types whose keys fastjson binds through @JSONField or
 * through property names. LadderProducts pairs a product with the user's progress record and a
 * recommended point. Card keeps its JSON fields next to Compose snapshot state (a visibility flag
 * and a toast list), so UI code can observe changes on the same object it got from the parser.
 * Setters store and getters return the given references, so callers share lists with this object.
 * Only Card.equals and Card.hashCode do work beyond storing values, and they also read that live
 * state.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.banner.BannerItem2;
import app.banner.UserToastItem;
import com.brimemex.dls.marble.moudle.homepage.channels.bean.NetChannelItem;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Top-level response bean. No field has an initializer, so any key missing from the JSON leaves
 * its list null rather than empty, and readers must null-check each getter result.
 */
public class LadderProductResult {
    @JSONField(name = "navigateIcons")
    private List<NetChannelItem> navigateIcons;
    @JSONField(name = "ladderProducts")
    private List<LadderProducts> ladderProducts;

    /**
     * Holds BannerItem2 objects from another package; this class only stores the list and never
     * inspects its elements.
     */
    @JSONField(name = "topImage")
    private List<BannerItem2> topImage;
    /*** 卡片列表*/
    private List<Card> cards;
    private List<PresaleBanner> presaleBanners;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object for every other holder. The same holds for every list getter here.
     */
    public List<NetChannelItem> getNavigateIcons() {
        return navigateIcons;
    }

    public void setNavigateIcons(List<NetChannelItem> navigateIcons) {
        this.navigateIcons = navigateIcons;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public List<LadderProducts> getLadderProducts() {
        return ladderProducts;
    }

    public void setLadderProducts(List<LadderProducts> ladderProducts) {
        this.ladderProducts = ladderProducts;
    }

    public List<BannerItem2> getTopImage() {
        return topImage;
    }

    public void setTopImage(List<BannerItem2> topImage) {
        this.topImage = topImage;
    }

    public List<PresaleBanner> getPresaleBanners() {
        return presaleBanners;
    }

    public void setPresaleBanners(List<PresaleBanner> presaleBanners) {
        this.presaleBanners = presaleBanners;
    }

    /**
     * One ladder product. Besides display strings it carries the ladder position (levelNum,
     * sectionNum, stageNum), the user's progress in userRecord, a suggested point in
     * recommendPoint, and two lists, wenshiProductList and buttons, that have no annotation and
     * bind by property name. Primitive fields default to 0 or false when their key is absent, so a
     * productId of 0 cannot be told apart from a missing one.
     */
    public static class LadderProducts {

        /**
         * productId and ladderId are longs and read 0 when the JSON omits them.
         */
        @JSONField(name = "productId")
        private long productId;
        @JSONField(name = "ladderType")
        private String ladderType;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "summary")
        private String summary;
        @JSONField(name = "imageUrl")
        private String imageUrl;
        /**
         * carouselImageUrl, backgroundImage, cardImage and description below carry no annotation;
         * fastjson binds them by property name, and each stays null when absent.
         */
        private String carouselImageUrl;
        private String backgroundImage;
        private String cardImage;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        @JSONField(name = "label")
        private String label;
        private String description;
        /**
         * As a primitive boolean, hasBuy reads false both for an explicit false and for a missing
         * key.
         */
        @JSONField(name = "hasBuy")
        private boolean hasBuy;
        @JSONField(name = "buttonText")
        private String buttonText;
        @JSONField(name = "ladderId")
        private long ladderId;
        /**
         * levelNum, sectionNum and stageNum are three separate ints. Nothing here checks their
         * range or their order relative to each other, so any check on a position is the caller's
         * job.
         */
        @JSONField(name = "levelNum")
        private int levelNum;
        @JSONField(name = "sectionNum")
        private int sectionNum;
        @JSONField(name = "stageNum")
        private int stageNum;
        /**
         * userRecord and recommendPoint are nested objects and stay null when the response leaves
         * them out, so callers must test them before reading their fields.
         */
        @JSONField(name = "userRecord")
        private UserRecord userRecord;
        @JSONField(name = "recommendPoint")
        private RecommendPoint recommendPoint;

        /**
         * Accessors appear above the field they serve; the order of declarations has no effect on
         * how fastjson binds the property.
         */
        public List<WenShiProduct> getWenshiProductList() {
            return wenshiProductList;
        }

        public void setWenshiProductList(List<WenShiProduct> wenshiProductList) {
            this.wenshiProductList = wenshiProductList;
        }

        private List<WenShiProduct> wenshiProductList;

        /**
         * These buttons are CardButton entries (title, description, link). That is a smaller shape
         * than Card.ButtonsBean, which adds icon and label, so the two lists are not
         * interchangeable even though both are named buttons.
         */
        public List<CardButton> getButtons() {
            return buttons;
        }

        public void setButtons(List<CardButton> buttons) {
            this.buttons = buttons;
        }

        private List<CardButton> buttons;

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getLadderType() {
            return ladderType;
        }

        public void setLadderType(String ladderType) {
            this.ladderType = ladderType;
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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCarouselImageUrl() {
            return carouselImageUrl;
        }

        public void setCarouselImageUrl(String carouselImageUrl) {
            this.carouselImageUrl = carouselImageUrl;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getCardImage() {
            return cardImage;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Follows the boolean bean pattern, so the property these accessors expose is named
         * hasBuy.
         */
        public boolean isHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(boolean hasBuy) {
            this.hasBuy = hasBuy;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public long getLadderId() {
            return ladderId;
        }

        public void setLadderId(long ladderId) {
            this.ladderId = ladderId;
        }

        public int getLevelNum() {
            return levelNum;
        }

        public void setLevelNum(int levelNum) {
            this.levelNum = levelNum;
        }

        public int getSectionNum() {
            return sectionNum;
        }

        public void setSectionNum(int sectionNum) {
            this.sectionNum = sectionNum;
        }

        public int getStageNum() {
            return stageNum;
        }

        public void setStageNum(int stageNum) {
            this.stageNum = stageNum;
        }

        /**
         * May return null, as described for the field.
         */
        public UserRecord getUserRecord() {
            return userRecord;
        }

        public void setUserRecord(UserRecord userRecord) {
            this.userRecord = userRecord;
        }

        public RecommendPoint getRecommendPoint() {
            return recommendPoint;
        }

        public void setRecommendPoint(RecommendPoint recommendPoint) {
            this.recommendPoint = recommendPoint;
        }

        /**
         * Progress of one user on one ladder. The latest* fields record where learning last
         * happened and the maxLearned* fields the furthest position reached. This class never
         * compares or reconciles the two groups, and it does no totalling across the today* and
         * total* counters.
         */
        public static class UserRecord {

            @JSONField(name = "ladderId")
            private long ladderId;
            /**
             * latestLearnTime and firstEntryTime stay as raw strings; no date parsing happens in
             * this class.
             */
            @JSONField(name = "latestLearnTime")
            private String latestLearnTime;
            @JSONField(name = "latestLearnPointId")
            private long latestLearnPointId;
            @JSONField(name = "latestLearnSectionNo")
            private int latestLearnSectionNo;
            @JSONField(name = "latestLearnStageNo")
            private int latestLearnStageNo;
            @JSONField(name = "latestLearnLevelNo")
            private int latestLearnLevelNo;
            @JSONField(name = "maxLearnedSectionNo")
            private int maxLearnedSectionNo;
            @JSONField(name = "maxLearnedStageNo")
            private int maxLearnedStageNo;
            @JSONField(name = "maxLearnedLevelNo")
            private int maxLearnedLevelNo;
            /**
             * Because the field name begins with "is", the accessors become isPassedLadderAllLevel
             * and setPassedLadderAllLevel, while the annotation keeps the JSON key as
             * isPassedLadderAllLevel.
             */
            @JSONField(name = "isPassedLadderAllLevel")
            private boolean isPassedLadderAllLevel;
            /**
             * Same pattern as the field above: the key is isOnlyNeedExam, and the accessors are
             * isOnlyNeedExam and setOnlyNeedExam.
             */
            @JSONField(name = "isOnlyNeedExam")
            private boolean isOnlyNeedExam;
            @JSONField(name = "firstEntryTime")
            private String firstEntryTime;
            /**
             * Day, time and point counters are 32-bit ints, so a JSON value above
             * Integer.MAX_VALUE cannot be held in them.
             */
            @JSONField(name = "totalDay")
            private int totalDay;
            @JSONField(name = "todayLearnTime")
            private int todayLearnTime;
            @JSONField(name = "totalLearnTime")
            private int totalLearnTime;
            @JSONField(name = "todayLearnedPointNum")
            private int todayLearnedPointNum;
            @JSONField(name = "totalLearnedPointNum")
            private int totalLearnedPointNum;
            @JSONField(name = "todayPassedPointNum")
            private int todayPassedPointNum;
            @JSONField(name = "totalPassedPointNum")
            private int totalPassedPointNum;
            @JSONField(name = "todayPassedLevelNum")
            private int todayPassedLevelNum;
            @JSONField(name = "userId")
            private long userId;

            /**
             * Accessors here are not in field order; the latest* accessors come last.
             */
            public long getLadderId() {
                return ladderId;
            }

            public void setLadderId(long ladderId) {
                this.ladderId = ladderId;
            }

            public int getMaxLearnedSectionNo() {
                return maxLearnedSectionNo;
            }

            public void setMaxLearnedSectionNo(int maxLearnedSectionNo) {
                this.maxLearnedSectionNo = maxLearnedSectionNo;
            }

            public int getMaxLearnedStageNo() {
                return maxLearnedStageNo;
            }

            public void setMaxLearnedStageNo(int maxLearnedStageNo) {
                this.maxLearnedStageNo = maxLearnedStageNo;
            }

            public int getMaxLearnedLevelNo() {
                return maxLearnedLevelNo;
            }

            public void setMaxLearnedLevelNo(int maxLearnedLevelNo) {
                this.maxLearnedLevelNo = maxLearnedLevelNo;
            }

            public boolean isPassedLadderAllLevel() {
                return isPassedLadderAllLevel;
            }

            public void setPassedLadderAllLevel(boolean isPassedLadderAllLevel) {
                this.isPassedLadderAllLevel = isPassedLadderAllLevel;
            }

            public boolean isOnlyNeedExam() {
                return isOnlyNeedExam;
            }

            public void setOnlyNeedExam(boolean isOnlyNeedExam) {
                this.isOnlyNeedExam = isOnlyNeedExam;
            }

            public String getFirstEntryTime() {
                return firstEntryTime;
            }

            public void setFirstEntryTime(String firstEntryTime) {
                this.firstEntryTime = firstEntryTime;
            }

            public int getTotalDay() {
                return totalDay;
            }

            public void setTotalDay(int totalDay) {
                this.totalDay = totalDay;
            }

            public int getTodayLearnTime() {
                return todayLearnTime;
            }

            public void setTodayLearnTime(int todayLearnTime) {
                this.todayLearnTime = todayLearnTime;
            }

            public int getTotalLearnTime() {
                return totalLearnTime;
            }

            public void setTotalLearnTime(int totalLearnTime) {
                this.totalLearnTime = totalLearnTime;
            }

            public int getTodayLearnedPointNum() {
                return todayLearnedPointNum;
            }

            public void setTodayLearnedPointNum(int todayLearnedPointNum) {
                this.todayLearnedPointNum = todayLearnedPointNum;
            }

            public int getTotalLearnedPointNum() {
                return totalLearnedPointNum;
            }

            public void setTotalLearnedPointNum(int totalLearnedPointNum) {
                this.totalLearnedPointNum = totalLearnedPointNum;
            }

            public int getTodayPassedPointNum() {
                return todayPassedPointNum;
            }

            public void setTodayPassedPointNum(int todayPassedPointNum) {
                this.todayPassedPointNum = todayPassedPointNum;
            }

            public int getTotalPassedPointNum() {
                return totalPassedPointNum;
            }

            public void setTotalPassedPointNum(int totalPassedPointNum) {
                this.totalPassedPointNum = totalPassedPointNum;
            }

            public int getTodayPassedLevelNum() {
                return todayPassedLevelNum;
            }

            public void setTodayPassedLevelNum(int todayPassedLevelNum) {
                this.todayPassedLevelNum = todayPassedLevelNum;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public String getLatestLearnTime() {
                return latestLearnTime;
            }

            public void setLatestLearnTime(String latestLearnTime) {
                this.latestLearnTime = latestLearnTime;
            }

            public long getLatestLearnPointId() {
                return latestLearnPointId;
            }

            public void setLatestLearnPointId(long latestLearnPointId) {
                this.latestLearnPointId = latestLearnPointId;
            }

            public int getLatestLearnSectionNo() {
                return latestLearnSectionNo;
            }

            public void setLatestLearnSectionNo(int latestLearnSectionNo) {
                this.latestLearnSectionNo = latestLearnSectionNo;
            }

            public int getLatestLearnStageNo() {
                return latestLearnStageNo;
            }

            public void setLatestLearnStageNo(int latestLearnStageNo) {
                this.latestLearnStageNo = latestLearnStageNo;
            }

            public int getLatestLearnLevelNo() {
                return latestLearnLevelNo;
            }

            public void setLatestLearnLevelNo(int latestLearnLevelNo) {
                this.latestLearnLevelNo = latestLearnLevelNo;
            }
        }

        /**
         * One suggested learning point: its ids, a position given as sectionNo/stageNo/levelNo,
         * display text, a TopImage, and two ints, pointType and sortNo, whose values this class
         * does not interpret. The position keys end in "No", unlike the "Num" keys in
         * LadderProducts, so the two are bound from different JSON keys.
         */
        public static class RecommendPoint {

            @JSONField(name = "pointId")
            private long pointId;
            @JSONField(name = "ladderId")
            private long ladderId;
            @JSONField(name = "sectionNo")
            private int sectionNo;
            @JSONField(name = "stageNo")
            private int stageNo;
            @JSONField(name = "levelNo")
            private int levelNo;
            @JSONField(name = "title")
            private String title;
            @JSONField(name = "subject")
            private String subject;
            @JSONField(name = "summary")
            private String summary;
            /**
             * Here topImage is a single TopImage object, while LadderProductResult.topImage is a
             * list of BannerItem2 under the same key name. Each is bound only within its own
             * enclosing class.
             */
            @JSONField(name = "topImage")
            private TopImage topImage;
            /**
             * Stored as a raw int; any meaning of particular values lies outside this class.
             */
            @JSONField(name = "pointType")
            private int pointType;
            @JSONField(name = "sortNo")
            private int sortNo;

            public long getPointId() {
                return pointId;
            }

            public void setPointId(long pointId) {
                this.pointId = pointId;
            }

            public long getLadderId() {
                return ladderId;
            }

            public void setLadderId(long ladderId) {
                this.ladderId = ladderId;
            }

            public int getSectionNo() {
                return sectionNo;
            }

            public void setSectionNo(int sectionNo) {
                this.sectionNo = sectionNo;
            }

            public int getStageNo() {
                return stageNo;
            }

            public void setStageNo(int stageNo) {
                this.stageNo = stageNo;
            }

            public int getLevelNo() {
                return levelNo;
            }

            public void setLevelNo(int levelNo) {
                this.levelNo = levelNo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public TopImage getTopImage() {
                return topImage;
            }

            public void setTopImage(TopImage topImage) {
                this.topImage = topImage;
            }

            public int getPointType() {
                return pointType;
            }

            public void setPointType(int pointType) {
                this.pointType = pointType;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            /**
             * Media descriptor: url, width and height ints, and an isVideo flag. When width or
             * height is missing it reads 0, so an integer ratio such as width / height with height
             * 0 would throw ArithmeticException in the caller.
             */
            public static class TopImage {

                @JSONField(name = "url")
                private String url;
                @JSONField(name = "width")
                private int width;
                @JSONField(name = "height")
                private int height;
                @JSONField(name = "isVideo")
                private boolean isVideo;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                /**
                 * The field is named isVideo, so the boolean getter carries a doubled prefix,
                 * isIsVideo.
                 */
                public boolean isIsVideo() {
                    return isVideo;
                }

                public void setIsVideo(boolean isVideo) {
                    this.isVideo = isVideo;
                }
            }
        }

        /**
         * One product entry. Card reuses this type for its own wenshiProductList. It keeps the
         * expiry as text, grade, semester and productType as ints, and hasBuy, ladderPurchase and
         * permanent as three separate flags that nothing here keeps consistent with each other.
         */
        public static class WenShiProduct {

            @JSONField(name = "coverImage")
            private String coverImage;
            /**
             * expireTime is raw text, and this class does not relate it to the permanent flag.
             */
            @JSONField(name = "expireTime")
            private String expireTime;
            @JSONField(name = "grade")
            private int grade;
            @JSONField(name = "hasBuy")
            private boolean hasBuy;
            @JSONField(name = "ladderId")
            private long ladderId;
            /**
             * ladderType and ladderTypeName come from separate keys; no mapping between them is
             * kept here.
             */
            @JSONField(name = "ladderType")
            private String ladderType;
            @JSONField(name = "linkUrl")
            private String linkUrl;
            @JSONField(name = "name")
            private String name;
            @JSONField(name = "summary")
            private String summary;//摘要
            @JSONField(name = "ladderPurchase")
            private boolean ladderPurchase;
            @JSONField(name = "permanent")
            private boolean permanent;
            @JSONField(name = "productId")
            private long productId;
            @JSONField(name = "productType")
            private int productType;
            @JSONField(name = "semester")
            private int semester;
            @JSONField(name = "ladderTypeName")
            private String ladderTypeName;

            public String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public boolean isHasBuy() {
                return hasBuy;
            }

            public void setHasBuy(boolean hasBuy) {
                this.hasBuy = hasBuy;
            }

            public long getLadderId() {
                return ladderId;
            }

            public void setLadderId(long ladderId) {
                this.ladderId = ladderId;
            }

            public String getLadderType() {
                return ladderType;
            }

            public void setLadderType(String ladderType) {
                this.ladderType = ladderType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public boolean isLadderPurchase() {
                return ladderPurchase;
            }

            public void setLadderPurchase(boolean ladderPurchase) {
                this.ladderPurchase = ladderPurchase;
            }

            public boolean isPermanent() {
                return permanent;
            }

            public void setPermanent(boolean permanent) {
                this.permanent = permanent;
            }

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            /**
             * Returns the int code as received; its values are not interpreted in this class.
             */
            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getSemester() {
                return semester;
            }

            public void setSemester(int semester) {
                this.semester = semester;
            }

            public String getLadderTypeName() {
                return ladderTypeName;
            }

            public void setLadderTypeName(String ladderTypeName) {
                this.ladderTypeName = ladderTypeName;
            }
        }

        /**
         * Button shape used by LadderProducts.buttons. It has three strings, each null when its
         * key is absent, and it keeps Object's equals and hashCode.
         */
        public static class CardButton {

            @JSONField(name = "title")
            private String title;
            @JSONField(name = "description")
            private String description;
            @JSONField(name = "linkUrl")
            private String linkUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }
    }

    /**
     * One card. Its JSON fields come from the response, but each instance also creates its own
     * Compose state: visibleState and userToastBeanList. The plain fields currentUserToastIndex
     * and userToastNextPageParam sit alongside that state. equals and hashCode cover both the JSON
     * fields and the current values of this state.
     */
    public static class Card {

        @JSONField(name = "cardId")
        private long cardId;
        /**
         * cardType is read from JSON, while showCardType below is stored separately; nothing here
         * derives one from the other.
         */
        @JSONField(name = "cardType")
        private int cardType;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "summary")
        private String summary;
        @JSONField(name = "cardImage")
        private String cardImage;
        @JSONField(name = "flashImage")
        private String flashImage;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        @JSONField(name = "buttonText")
        private String buttonText;
        @JSONField(name = "hasBuy")
        private boolean hasBuy;
        @JSONField(name = "learningUserCountText")
        private String learningUserCountText;
        @JSONField(name = "ladderId")
        private long ladderId;
        @JSONField(name = "productId")
        private long productId;
        /**
         * Labels are plain strings, so card equality compares them as text, element by element and
         * in order.
         */
        @JSONField(name = "labels")
        private List<String> labels;
        /**
         * Has no annotation, so it binds by property name. It is also left out of equals and
         * hashCode, so two cards that differ only here compare equal.
         */
        private String carouselImageUrl;//轮播区域的图片
        @JSONField(name = "ladderType")
        private String ladderType;//给阶梯的，阶梯学习的品类
        /**
         * Holds ButtonsBean entries, which keep Object's equals. Card.equals therefore matches
         * these lists only when both are null, or when they have the same size and the same
         * instances at each position.
         */
        @JSONField(name = "buttons")
        private List<ButtonsBean> buttons;
        /**
         * Reuses LadderProducts.WenShiProduct and binds by property name. That type also keeps
         * Object's equals, so equality follows the same instance rule as buttons.
         */
        private List<LadderProducts.WenShiProduct> wenshiProductList;
        /**
         * Snapshot flag that starts false for every new Card. The structural equality policy means
         * a write equal to the current value, such as setting false while already false, is not
         * recorded as a change, so observers react only to an actual flip.
         */
        private final MutableState<Boolean> visibleState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        /**
         * Observable list that starts empty, and Compose readers of it react when items are added
         * or removed. It is final and has no setter, so a new batch of toasts has to go into this
         * same list, for example by clear followed by addAll, rather than replace it.
         */
        private final SnapshotStateList<UserToastItem> userToastBeanList = SnapshotStateKt.mutableStateListOf();
        /**
         * A plain int, not snapshot state, so changing it does not by itself notify Compose
         * observers; it does take part in equals and hashCode.
         */
        private int currentUserToastIndex;//当前处于第几个用户加载
        /**
         * A plain field that is null until set. It is included in equals and hashCode.
         */
        private String userToastNextPageParam;//next页面参数

        /**
         * Has no annotation and takes no part in equals or hashCode. It binds by property name
         * when the JSON carries it and otherwise stays 0.
         */
        private int showCardType;

        /**
         * Returns the live list, not a copy. Callers change it in place, and each change also
         * changes this card's equals and hashCode results.
         */
        @NonNull
        public SnapshotStateList<UserToastItem> getUserToastBeanList() {
            return userToastBeanList;
        }

        /**
         * Returns the state holder itself; callers read or write its value to observe or toggle
         * the flag.
         */
        @NonNull
        public MutableState<Boolean> getVisibleState() {
            return visibleState;
        }

        public int getCurrentUserToastIndex() {
            return currentUserToastIndex;
        }

        public void setCurrentUserToastIndex(int currentUserToastIndex) {
            this.currentUserToastIndex = currentUserToastIndex;
        }

        public String getUserToastNextPageParam() {
            return userToastNextPageParam;
        }

        public void setUserToastNextPageParam(String userToastNextPageParam) {
            this.userToastNextPageParam = userToastNextPageParam;
        }

        /**
         * Both objects must be exactly Card, because the getClass check makes any subclass
         * unequal. Primitives are compared with ==, and references with Objects.equals, so two
         * nulls match. The snapshot state is compared by its current contents. Example: two cards
         * built from the same JSON, one with its visibleState set to true, compare unequal until
         * that flag goes back to false.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Card card = (Card) o;
            // Twenty values are compared. The toast lists are each copied into an ArrayList, and
            // the copies are compared element by element in order, using UserToastItem's own
            // equals.
            return cardId == card.cardId &&
                    cardType == card.cardType &&
                    hasBuy == card.hasBuy &&
                    ladderId == card.ladderId &&
                    productId == card.productId &&
                    currentUserToastIndex == card.currentUserToastIndex &&
                    Objects.equals(buttonText, card.buttonText) &&
                    Objects.equals(buttons, card.buttons) &&
                    Objects.equals(cardImage, card.cardImage) &&
                    Objects.equals(flashImage, card.flashImage) &&
                    Objects.equals(labels, card.labels) &&
                    Objects.equals(ladderType, card.ladderType) &&
                    Objects.equals(learningUserCountText, card.learningUserCountText) &&
                    Objects.equals(linkUrl, card.linkUrl) &&
                    Objects.equals(summary, card.summary) &&
                    Objects.equals(title, card.title) &&
                    Objects.equals(wenshiProductList, card.wenshiProductList) &&
                    Objects.equals(visibleState.getValue(), card.visibleState.getValue()) &&
                    new ArrayList<>(userToastBeanList).equals(new ArrayList<>(card.userToastBeanList)) &&
                    Objects.equals(userToastNextPageParam, card.userToastNextPageParam);
        }

        /**
         * Hashes the same twenty values that equals compares, so equal cards get equal hashes.
         * Because the visibility flag, the toast list and the paging fields can change, the hash
         * changes with them; a card must not have them changed while it is stored as a HashMap key
         * or HashSet element, or lookups will miss it.
         */
        @Override
        public int hashCode() {
            // The toast list is copied here just as in equals, so Objects.hash sees a plain list
            // of the current elements.
            return Objects.hash(buttonText, buttons, cardId, cardImage, cardType,
                    flashImage, hasBuy, labels, ladderId, ladderType,
                    learningUserCountText, linkUrl, productId, summary, title,
                    wenshiProductList, visibleState.getValue(), new ArrayList<>(userToastBeanList), currentUserToastIndex, userToastNextPageParam);
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public long getCardId() {
            return cardId;
        }

        public void setCardId(long cardId) {
            this.cardId = cardId;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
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

        public String getCardImage() {
            return cardImage;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public String getFlashImage() {
            return flashImage;
        }

        public void setFlashImage(String flashImage) {
            this.flashImage = flashImage;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        /**
         * Follows the boolean bean pattern, so the exposed property is hasBuy.
         */
        public boolean isHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(boolean hasBuy) {
            this.hasBuy = hasBuy;
        }

        public String getLearningUserCountText() {
            return learningUserCountText;
        }

        public void setLearningUserCountText(String learningUserCountText) {
            this.learningUserCountText = learningUserCountText;
        }

        public long getLadderId() {
            return ladderId;
        }

        public void setLadderId(long ladderId) {
            this.ladderId = ladderId;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getCarouselImageUrl() {
            return carouselImageUrl;
        }

        public void setCarouselImageUrl(String carouselImageUrl) {
            this.carouselImageUrl = carouselImageUrl;
        }

        public String getLadderType() {
            return ladderType;
        }

        public void setLadderType(String ladderType) {
            this.ladderType = ladderType;
        }

        /**
         * Returns ButtonsBean entries (icon, title, description, label, link), a type distinct
         * from LadderProducts.CardButton.
         */
        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        /**
         * Returns the shared list; changing it changes this card's equality and hash.
         */
        public List<LadderProducts.WenShiProduct> getWenshiProductList() {
            return wenshiProductList;
        }

        public void setWenshiProductList(List<LadderProducts.WenShiProduct> wenshiProductList) {
            this.wenshiProductList = wenshiProductList;
        }

        public int getShowCardType() {
            return showCardType;
        }

        public void setShowCardType(int showCardType) {
            this.showCardType = showCardType;
        }

        /**
         * Card button with five strings, each null when its key is absent. It keeps Object's
         * equals and hashCode, so two separately parsed buttons with the same text are still
         * unequal.
         */
        public static class ButtonsBean {

            @JSONField(name = "icon")
            private String icon;
            @JSONField(name = "title")
            private String title;
            @JSONField(name = "description")
            private String description;
            @JSONField(name = "label")
            private String label;
            @JSONField(name = "linkUrl")
            private String linkUrl;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }
    }

    /**
     * Banner entry: id and resourceId are strings, resourceType is a string this class does not
     * interpret, and userGroupId is a long.
     */
    public static class PresaleBanner {
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        @JSONField(name = "image")
        private String image;
        @JSONField(name = "resourceType")
        private String resourceType;
        @JSONField(name = "resourceId")
        private String resourceId;
        /**
         * A primitive long, so it reads 0 when the key is missing, which is indistinguishable here
         * from an explicit 0.
         */
        @JSONField(name = "userGroupId")
        private long userGroupId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public long getUserGroupId() {
            return userGroupId;
        }

        public void setUserGroupId(long userGroupId) {
            this.userGroupId = userGroupId;
        }
    }

}
