/*
 * Models a response that splits entries into three lists, ladder, live and other, each with its
 * own element class. The three element classes repeat many keys, among them name, cover image,
 * link, expiry, purchase flags, after-sales teacher details and toast texts, but they share no
 * base type. A change to a common key therefore has to be made in each class by hand. Every field
 * of the outer class and of LadderList and LiveList is bound to its key by JSONField; in OtherList
 * four fields carry no JSONField. All accessors simply store and return values without checks or
 * copies.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class MyLadderResultV2 {

    /**
     * No list here is created up front, so a key that never arrives leaves its field null rather
     * than empty, and callers must test for null before iterating.
     */
    @JSONField(name = "ladderList")
    private List<LadderList> ladderList;
    @JSONField(name = "liveList")
    private List<LiveList> liveList;
    @JSONField(name = "otherList")
    private List<OtherList> otherList;

    /**
     * Returns the stored list itself; edits made by a caller show up in this object.
     */
    public List<LadderList> getLadderList() {
        return ladderList;
    }

    /**
     * Keeps the given reference as is, null included.
     */
    public void setLadderList(List<LadderList> ladderList) {
        this.ladderList = ladderList;
    }

    public List<LiveList> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveList> liveList) {
        this.liveList = liveList;
    }

    /**
     * Same null rule as the other two list getters.
     */
    public List<OtherList> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<OtherList> otherList) {
        this.otherList = otherList;
    }

    /**
     * Among the three element classes, only this one has ladderType, latestLearnTime, passStatus
     * and the two point counts. It is also the only one with no grade or purchaseType.
     */
    public static class LadderList {

        /**
         * The five after-sales fields appear with the same keys in all three element classes, so a
         * key rename must be repeated in each.
         */
        @JSONField(name = "afterSaleToastText")
        private String afterSaleToastText;
        @JSONField(name = "afterSalesTeacherAvatar")
        private String afterSalesTeacherAvatar;
        /**
         * A long that stays 0 when the key is absent, so 0 is ambiguous between no teacher and a
         * missing value.
         */
        @JSONField(name = "afterSalesTeacherId")
        private long afterSalesTeacherId;
        @JSONField(name = "afterSalesTeacherLinkUrl")
        private String afterSalesTeacherLinkUrl;
        @JSONField(name = "afterSalesTeacherName")
        private String afterSalesTeacherName;
        @JSONField(name = "coverImage")
        private String coverImage;
        @JSONField(name = "expireTime")
        private String expireTime;
        /**
         * False both when the key says false and when it is missing.
         */
        @JSONField(name = "hasAddAfterSaleTeacher")
        private boolean hasAddAfterSaleTeacher;
        @JSONField(name = "hasBuy")
        private boolean hasBuy;
        /**
         * Bound to the key "id", whereas MyLadderResult's entries use "ladderId"; data parsed into
         * one class does not fill the other's id.
         */
        @JSONField(name = "id")
        private long id;
        @JSONField(name = "ladderType")
        private String ladderType;
        /**
         * Stored as text with no parsing, like expireTime.
         */
        @JSONField(name = "latestLearnTime")
        private String latestLearnTime;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        @JSONField(name = "name")
        private String name;
        /**
         * A bare int with no named values here; 0 when the key is absent.
         */
        @JSONField(name = "passStatus")
        private int passStatus;
        @JSONField(name = "permanent")
        private boolean permanent;
        /**
         * Both toast texts are stored exactly as received; null is possible when the key is
         * missing.
         */
        @JSONField(name = "privilegeExpireToastText")
        private String privilegeExpireToastText;
        @JSONField(name = "summary")
        private String summary;
        /**
         * Read together with totalPointNum, for example 5 of 20 means 25 percent learned. A
         * missing total leaves 0, so a ratio needs a zero check.
         */
        @JSONField(name = "totalLearnedPointNum")
        private int totalLearnedPointNum;
        @JSONField(name = "totalPointNum")
        private int totalPointNum;

        public String getAfterSaleToastText() {
            return afterSaleToastText;
        }

        public void setAfterSaleToastText(String afterSaleToastText) {
            this.afterSaleToastText = afterSaleToastText;
        }

        public String getAfterSalesTeacherAvatar() {
            return afterSalesTeacherAvatar;
        }

        public void setAfterSalesTeacherAvatar(String afterSalesTeacherAvatar) {
            this.afterSalesTeacherAvatar = afterSalesTeacherAvatar;
        }

        public long getAfterSalesTeacherId() {
            return afterSalesTeacherId;
        }

        public void setAfterSalesTeacherId(long afterSalesTeacherId) {
            this.afterSalesTeacherId = afterSalesTeacherId;
        }

        public String getAfterSalesTeacherLinkUrl() {
            return afterSalesTeacherLinkUrl;
        }

        public void setAfterSalesTeacherLinkUrl(String afterSalesTeacherLinkUrl) {
            this.afterSalesTeacherLinkUrl = afterSalesTeacherLinkUrl;
        }

        public String getAfterSalesTeacherName() {
            return afterSalesTeacherName;
        }

        public void setAfterSalesTeacherName(String afterSalesTeacherName) {
            this.afterSalesTeacherName = afterSalesTeacherName;
        }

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

        /**
         * Returns the primitive, so a missing value reads as false.
         */
        public boolean isHasAddAfterSaleTeacher() {
            return hasAddAfterSaleTeacher;
        }

        public void setHasAddAfterSaleTeacher(boolean hasAddAfterSaleTeacher) {
            this.hasAddAfterSaleTeacher = hasAddAfterSaleTeacher;
        }

        public boolean isHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(boolean hasBuy) {
            this.hasBuy = hasBuy;
        }

        /**
         * Returns 0 when no id arrived.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getLadderType() {
            return ladderType;
        }

        public void setLadderType(String ladderType) {
            this.ladderType = ladderType;
        }

        public String getLatestLearnTime() {
            return latestLearnTime;
        }

        public void setLatestLearnTime(String latestLearnTime) {
            this.latestLearnTime = latestLearnTime;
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

        /**
         * Returns the raw int with no mapping to a status name.
         */
        public int getPassStatus() {
            return passStatus;
        }

        public void setPassStatus(int passStatus) {
            this.passStatus = passStatus;
        }

        public boolean isPermanent() {
            return permanent;
        }

        public void setPermanent(boolean permanent) {
            this.permanent = permanent;
        }

        public String getPrivilegeExpireToastText() {
            return privilegeExpireToastText;
        }

        public void setPrivilegeExpireToastText(String privilegeExpireToastText) {
            this.privilegeExpireToastText = privilegeExpireToastText;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getTotalLearnedPointNum() {
            return totalLearnedPointNum;
        }

        public void setTotalLearnedPointNum(int totalLearnedPointNum) {
            this.totalLearnedPointNum = totalLearnedPointNum;
        }

        /**
         * 0 can mean an empty ladder or an absent key.
         */
        public int getTotalPointNum() {
            return totalPointNum;
        }

        public void setTotalPointNum(int totalPointNum) {
            this.totalPointNum = totalPointNum;
        }
    }

    /**
     * Among the three element classes, only this one has courseEnd, courseStartTime, courseStatus,
     * liveType and semester. It shares grade and purchaseType with OtherList.
     */
    public static class LiveList {

        @JSONField(name = "afterSaleToastText")
        private String afterSaleToastText;
        @JSONField(name = "afterSalesTeacherAvatar")
        private String afterSalesTeacherAvatar;
        @JSONField(name = "afterSalesTeacherId")
        private long afterSalesTeacherId;
        @JSONField(name = "afterSalesTeacherLinkUrl")
        private String afterSalesTeacherLinkUrl;
        @JSONField(name = "afterSalesTeacherName")
        private String afterSalesTeacherName;
        /**
         * courseEnd and courseStatus are stored side by side, and nothing here checks that they
         * agree.
         */
        @JSONField(name = "courseEnd")
        private boolean courseEnd;
        /**
         * A String, so start times are neither parsed nor ordered here.
         */
        @JSONField(name = "courseStartTime")
        private String courseStartTime;
        /**
         * A bare int with no named values; 0 when the key is absent.
         */
        @JSONField(name = "courseStatus")
        private int courseStatus;
        @JSONField(name = "coverImage")
        private String coverImage;
        @JSONField(name = "expireTime")
        private String expireTime;
        @JSONField(name = "grade")
        private int grade;
        @JSONField(name = "hasAddAfterSaleTeacher")
        private boolean hasAddAfterSaleTeacher;
        @JSONField(name = "hasBuy")
        private boolean hasBuy;
        @JSONField(name = "id")
        private long id;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        /**
         * The live variant is an int code with no constants in this class; a missing key gives 0.
         */
        @JSONField(name = "liveType")
        private int liveType;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "permanent")
        private boolean permanent;
        @JSONField(name = "privilegeExpireToastText")
        private String privilegeExpireToastText;
        /**
         * Shared with OtherList under the same key; 0 when absent.
         */
        @JSONField(name = "purchaseType")
        private int purchaseType;
        /**
         * Stays 0 when the key is missing, as grade does.
         */
        @JSONField(name = "semester")
        private int semester;
        @JSONField(name = "summary")
        private String summary;

        public String getAfterSaleToastText() {
            return afterSaleToastText;
        }

        public void setAfterSaleToastText(String afterSaleToastText) {
            this.afterSaleToastText = afterSaleToastText;
        }

        public String getAfterSalesTeacherAvatar() {
            return afterSalesTeacherAvatar;
        }

        public void setAfterSalesTeacherAvatar(String afterSalesTeacherAvatar) {
            this.afterSalesTeacherAvatar = afterSalesTeacherAvatar;
        }

        public long getAfterSalesTeacherId() {
            return afterSalesTeacherId;
        }

        public void setAfterSalesTeacherId(long afterSalesTeacherId) {
            this.afterSalesTeacherId = afterSalesTeacherId;
        }

        public String getAfterSalesTeacherLinkUrl() {
            return afterSalesTeacherLinkUrl;
        }

        public void setAfterSalesTeacherLinkUrl(String afterSalesTeacherLinkUrl) {
            this.afterSalesTeacherLinkUrl = afterSalesTeacherLinkUrl;
        }

        public String getAfterSalesTeacherName() {
            return afterSalesTeacherName;
        }

        public void setAfterSalesTeacherName(String afterSalesTeacherName) {
            this.afterSalesTeacherName = afterSalesTeacherName;
        }

        /**
         * Returns false when the key was absent, which reads the same as a course still running.
         */
        public boolean isCourseEnd() {
            return courseEnd;
        }

        public void setCourseEnd(boolean courseEnd) {
            this.courseEnd = courseEnd;
        }

        /**
         * Raw text as received, null when missing.
         */
        public String getCourseStartTime() {
            return courseStartTime;
        }

        public void setCourseStartTime(String courseStartTime) {
            this.courseStartTime = courseStartTime;
        }

        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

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

        public boolean isHasAddAfterSaleTeacher() {
            return hasAddAfterSaleTeacher;
        }

        public void setHasAddAfterSaleTeacher(boolean hasAddAfterSaleTeacher) {
            this.hasAddAfterSaleTeacher = hasAddAfterSaleTeacher;
        }

        public boolean isHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(boolean hasBuy) {
            this.hasBuy = hasBuy;
        }

        /**
         * 0 when no id arrived, as in the other element classes.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        /**
         * Returns the raw code with no mapping.
         */
        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isPermanent() {
            return permanent;
        }

        public void setPermanent(boolean permanent) {
            this.permanent = permanent;
        }

        public String getPrivilegeExpireToastText() {
            return privilegeExpireToastText;
        }

        public void setPrivilegeExpireToastText(String privilegeExpireToastText) {
            this.privilegeExpireToastText = privilegeExpireToastText;
        }

        public int getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(int purchaseType) {
            this.purchaseType = purchaseType;
        }

        public int getSemester() {
            return semester;
        }

        public void setSemester(int semester) {
            this.semester = semester;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }

    /**
     * Has none of the ladder-progress or live-course fields. It adds privilegeStatus and four text
     * fields that carry no JSONField.
     */
    public static class OtherList {

        @JSONField(name = "afterSaleToastText")
        private String afterSaleToastText;
        @JSONField(name = "afterSalesTeacherAvatar")
        private String afterSalesTeacherAvatar;
        @JSONField(name = "afterSalesTeacherId")
        private long afterSalesTeacherId;
        @JSONField(name = "afterSalesTeacherLinkUrl")
        private String afterSalesTeacherLinkUrl;
        @JSONField(name = "afterSalesTeacherName")
        private String afterSalesTeacherName;
        @JSONField(name = "coverImage")
        private String coverImage;
        @JSONField(name = "expireTime")
        private String expireTime;
        /**
         * grade, like purchaseType below, stays 0 when its key is absent.
         */
        @JSONField(name = "grade")
        private int grade;
        @JSONField(name = "hasAddAfterSaleTeacher")
        private boolean hasAddAfterSaleTeacher;
        @JSONField(name = "hasBuy")
        private boolean hasBuy;
        @JSONField(name = "id")
        private long id;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "permanent")
        private boolean permanent;
        @JSONField(name = "privilegeExpireToastText")
        private String privilegeExpireToastText;
        @JSONField(name = "purchaseType")
        private int purchaseType;
        @JSONField(name = "summary")
        private String summary;
        /** 1 while the privilege is in force, 2 once it has lapsed. */
        @JSONField(name = "privilegeStatus")
        private int privilegeStatus;

        /**
         * Returns the raw int with no mapping, and a missing key yields 0, which is neither
         * documented state.
         */
        public int getPrivilegeStatus() {
            return privilegeStatus;
        }

        /**
         * Accepts any int; nothing limits it to the documented values.
         */
        public void setPrivilegeStatus(int privilegeStatus) {
            this.privilegeStatus = privilegeStatus;
        }

        /**
         * These four fields have no JSONField, so no wire name is pinned for them here.
         * Renaming one may change whether or how it gets filled.
         */
        private String maxNewsEndDay;
        /**
         * Plain text kept beside the day fields; nothing here links it to them.
         */
        private String subText;
        /**
         * newsStartDay, newsEndDay and maxNewsEndDay are all Strings, so no ordering is enforced:
         * start before end, and end within the maximum, are not checked here.
         */
        private String newsStartDay;
        private String newsEndDay;

        /**
         * Returns the raw text, null if never filled.
         */
        public String getMaxNewsEndDay() {
            return maxNewsEndDay;
        }

        public void setMaxNewsEndDay(String maxNewsEndDay) {
            this.maxNewsEndDay = maxNewsEndDay;
        }

        public String getSubText() {
            return subText;
        }

        public void setSubText(String subText) {
            this.subText = subText;
        }

        /**
         * Returned unparsed; callers comparing days must parse the text themselves.
         */
        public String getNewsStartDay() {
            return newsStartDay;
        }

        public void setNewsStartDay(String newsStartDay) {
            this.newsStartDay = newsStartDay;
        }

        public String getNewsEndDay() {
            return newsEndDay;
        }

        public void setNewsEndDay(String newsEndDay) {
            this.newsEndDay = newsEndDay;
        }

        public String getAfterSaleToastText() {
            return afterSaleToastText;
        }

        public void setAfterSaleToastText(String afterSaleToastText) {
            this.afterSaleToastText = afterSaleToastText;
        }

        public String getAfterSalesTeacherAvatar() {
            return afterSalesTeacherAvatar;
        }

        public void setAfterSalesTeacherAvatar(String afterSalesTeacherAvatar) {
            this.afterSalesTeacherAvatar = afterSalesTeacherAvatar;
        }

        public long getAfterSalesTeacherId() {
            return afterSalesTeacherId;
        }

        public void setAfterSalesTeacherId(long afterSalesTeacherId) {
            this.afterSalesTeacherId = afterSalesTeacherId;
        }

        public String getAfterSalesTeacherLinkUrl() {
            return afterSalesTeacherLinkUrl;
        }

        public void setAfterSalesTeacherLinkUrl(String afterSalesTeacherLinkUrl) {
            this.afterSalesTeacherLinkUrl = afterSalesTeacherLinkUrl;
        }

        public String getAfterSalesTeacherName() {
            return afterSalesTeacherName;
        }

        public void setAfterSalesTeacherName(String afterSalesTeacherName) {
            this.afterSalesTeacherName = afterSalesTeacherName;
        }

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

        public boolean isHasAddAfterSaleTeacher() {
            return hasAddAfterSaleTeacher;
        }

        public void setHasAddAfterSaleTeacher(boolean hasAddAfterSaleTeacher) {
            this.hasAddAfterSaleTeacher = hasAddAfterSaleTeacher;
        }

        public boolean isHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(boolean hasBuy) {
            this.hasBuy = hasBuy;
        }

        /**
         * 0 when no id arrived.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

        /**
         * Reads false both for a false key and for a missing one.
         */
        public boolean isPermanent() {
            return permanent;
        }

        public void setPermanent(boolean permanent) {
            this.permanent = permanent;
        }

        public String getPrivilegeExpireToastText() {
            return privilegeExpireToastText;
        }

        public void setPrivilegeExpireToastText(String privilegeExpireToastText) {
            this.privilegeExpireToastText = privilegeExpireToastText;
        }

        /**
         * Returns the raw code with no mapping, 0 when absent.
         */
        public int getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(int purchaseType) {
            this.purchaseType = purchaseType;
        }

        /**
         * Raw text as received, null when missing.
         */
        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
