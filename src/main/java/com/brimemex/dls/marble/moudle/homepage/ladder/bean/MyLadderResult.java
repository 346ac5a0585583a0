/*
 * Models a response that carries two lists of ladder entries, one of plain entries and one of
 * entries that add learning progress. Each field, in the outer class and in both element classes,
 * is bound to its JSON key through fastjson's JSONField. The getters and setters only store and
 * return what they are given, with no checks, copies or defaults beyond Java's own.
 * LadderLearnInfo extends LadderBasicInfo, so a learning entry holds every basic key plus five
 * progress keys.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Response holding two ladder lists. Each field is bound to the key named in its JSONField.
 * A list stays null when nothing assigns it, so callers should not assume an empty list.
 */
public class MyLadderResult {

    /**
     * Elements are typed as LadderBasicInfo, so progress keys such as passStatus have no field to
     * land in for items of this list.
     */
    @JSONField(name = "moreLadderList")
    private List<LadderBasicInfo> moreLadderList;
    /**
     * Elements are LadderLearnInfo, which hold both the inherited basic keys and the progress
     * keys.
     */
    @JSONField(name = "myLadderList")
    private List<LadderLearnInfo> myLadderList;

    /**
     * Returns the stored reference itself, so a caller that changes the list changes this object's
     * list too.
     */
    public List<LadderBasicInfo> getMoreLadderList() {
        return moreLadderList;
    }

    /**
     * Stores the reference as given, null included, with no copy and no check.
     */
    public void setMoreLadderList(List<LadderBasicInfo> moreLadderList) {
        this.moreLadderList = moreLadderList;
    }

    public List<LadderLearnInfo> getMyLadderList() {
        return myLadderList;
    }

    /**
     * Same as the other setter: no copy, and null is accepted.
     */
    public void setMyLadderList(List<LadderLearnInfo> myLadderList) {
        this.myLadderList = myLadderList;
    }

    /**
     * Basic ladder entry shared by both lists. The Java field names may change freely, but the
     * JSONField names must keep matching the response keys.
     */
    public static class LadderBasicInfo {
        @JSONField(name = "coverImage")
        private String coverImage;
        /**
         * Kept as a String, so no date parsing or time-zone handling happens here; anything
         * comparing expiry times must parse it first.
         */
        @JSONField(name = "expireTime")
        private String expireTime;
        /**
         * An int field stays 0 when its key never arrives, so a grade of 0 cannot be told apart
         * from a missing one; semester and productType behave the same way.
         */
        @JSONField(name = "grade")
        private int grade;
        /**
         * Primitive booleans such as this one, ladderPurchase and permanent stay false when their
         * key is absent, so "missing" reads as "no".
         */
        @JSONField(name = "hasBuy")
        private boolean hasBuy;
        /**
         * A missing key leaves ladderId as 0, which looks like a real id to any code that does not
         * test for it.
         */
        @JSONField(name = "ladderId")
        private long ladderId;
        @JSONField(name = "ladderPurchase")
        private boolean ladderPurchase;
        @JSONField(name = "ladderType")
        private String ladderType;
        @JSONField(name = "ladderTypeName")
        private String ladderTypeName;
        /**
         * The link is stored as raw text; nothing here checks that it is a well-formed address.
         */
        @JSONField(name = "linkUrl")
        private String linkUrl;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "permanent")
        private boolean permanent;
        @JSONField(name = "productId")
        private long productId;
        @JSONField(name = "productType")
        private int productType;
        @JSONField(name = "semester")
        private int semester;
        @JSONField(name = "summary")
        private String summary;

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

        /**
         * The getter name repeats the field's own "has" prefix behind "is"; the JSON key itself
         * comes from the JSONField on the field.
         */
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

        public boolean isLadderPurchase() {
            return ladderPurchase;
        }

        public void setLadderPurchase(boolean ladderPurchase) {
            this.ladderPurchase = ladderPurchase;
        }

        public String getLadderType() {
            return ladderType;
        }

        public void setLadderType(String ladderType) {
            this.ladderType = ladderType;
        }

        public String getLadderTypeName() {
            return ladderTypeName;
        }

        public void setLadderTypeName(String ladderTypeName) {
            this.ladderTypeName = ladderTypeName;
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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }

    /**
     * Adds courseStatus, latestLearnTime, passStatus, totalLearnedPointNum and totalPointNum to
     * the fifteen inherited fields; the inherited fields keep their own JSONField keys.
     */
    public static class LadderLearnInfo extends LadderBasicInfo {

        /**
         * courseStatus and passStatus are bare ints with no named values in this class, and both
         * read 0 when their key is absent.
         */
        @JSONField(name = "courseStatus")
        private int courseStatus;
        /**
         * A String like expireTime, stored without parsing.
         */
        @JSONField(name = "latestLearnTime")
        private String latestLearnTime;
        @JSONField(name = "passStatus")
        private int passStatus;
        /**
         * Paired with totalPointNum to give progress: 3 learned of 12 gives 25 percent. Because a
         * missing total leaves 0, any division by it needs a guard.
         */
        @JSONField(name = "totalLearnedPointNum")
        private int totalLearnedPointNum;
        @JSONField(name = "totalPointNum")
        private int totalPointNum;

        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

        public String getLatestLearnTime() {
            return latestLearnTime;
        }

        public void setLatestLearnTime(String latestLearnTime) {
            this.latestLearnTime = latestLearnTime;
        }

        public int getPassStatus() {
            return passStatus;
        }

        public void setPassStatus(int passStatus) {
            this.passStatus = passStatus;
        }

        /**
         * Returns the raw count; nothing here keeps it at or below the total.
         */
        public int getTotalLearnedPointNum() {
            return totalLearnedPointNum;
        }

        public void setTotalLearnedPointNum(int totalLearnedPointNum) {
            this.totalLearnedPointNum = totalLearnedPointNum;
        }

        /**
         * May be 0 both for an empty ladder and for a missing key.
         */
        public int getTotalPointNum() {
            return totalPointNum;
        }

        public void setTotalPointNum(int totalPointNum) {
            this.totalPointNum = totalPointNum;
        }
    }
}
