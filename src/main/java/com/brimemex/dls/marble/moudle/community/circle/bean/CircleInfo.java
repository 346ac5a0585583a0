/*
 * Serializable snapshot of one circle's details: identity and description, counts, the viewer's
 * role and join and attention flags, the compere's id, name and avatar, rules, head images and a
 * block of recommendation fields. Each getter returns its field as stored and each setter
 * overwrites it. Unlike CircleItem.getAvatar, which rewrites its avatar into an absolute address,
 * nothing here validates, defaults or rewrites any value.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Without an explicit serialVersionUID Java computes one from the class's shape, so adding or
 * removing fields changes it and copies serialized earlier no longer deserialize.
 */
public class CircleInfo implements Serializable{

    private int id;
    private String name;
    private String description;
    private String avatar;
    /**
     * The counts are ints stored as given; nothing keeps contentCount, memberCount or robotCount
     * non-negative or in step with any list held here.
     */
    private int contentCount;
    private int memberCount;
    private int robotCount;
    /**
     * userRole is a free String; this class compares it against no constants, while CircleItem
     * declares role names such as ADMINISTRATOR and COMPERE.
     */
    private String userRole;
    /**
     * Both booleans default to false, so a bean never given these values reads false from
     * isHasJoin and isHasAttention.
     */
    private boolean hasJoin;
    private int compereId;
    private String compereUserName;
    private String compereAvatar;
    private boolean hasAttention;
    private String rules;
    /**
     * currentTime is a raw long passed through unchanged; this class attaches no unit or clock to
     * it.
     */
    private long currentTime;
    /**
     * headImages is held by reference, so changes a caller makes to the returned list show up in
     * this bean.
     */
    private List<String> headImages;
    private String recommendName;
    private String recommendImage;
    /**
     * recommendStatus is an int with no values defined in this class, so its meaning lies with
     * whoever sets and reads it.
     */
    private int recommendStatus;
    /**
     * The recommendation image width and height are Strings, not numbers, so a caller sizing a
     * view must parse them and handle null or non-numeric text itself.
     */
    private String recommendImageWidth;
    private String recommendImageHeight;
    private String recommendTopicId;
    private String recommendUrl;

    public String getRecommendTopicId() {
        return recommendTopicId;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public void setRecommendTopicId(String recommendTopicId) {
        this.recommendTopicId = recommendTopicId;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompereAvatar() {
        return compereAvatar;
    }

    public int getCompereId() {
        return compereId;
    }

    public String getCompereUserName() {
        return compereUserName;
    }

    public int getContentCount() {
        return contentCount;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getHeadImages() {
        return headImages;
    }

    public int getId() {
        return id;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public String getRecommendImage() {
        return recommendImage;
    }

    public String getRecommendImageHeight() {
        return recommendImageHeight;
    }

    public String getRecommendImageWidth() {
        return recommendImageWidth;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public int getRecommendStatus() {
        return recommendStatus;
    }

    public int getRobotCount() {
        return robotCount;
    }

    public String getRules() {
        return rules;
    }

    public String getUserRole() {
        return userRole;
    }

    public boolean isHasAttention() {
        return hasAttention;
    }

    public boolean isHasJoin() {
        return hasJoin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompereAvatar(String compereAvatar) {
        this.compereAvatar = compereAvatar;
    }

    public void setCompereId(int compereId) {
        this.compereId = compereId;
    }

    public void setCompereUserName(String compereUserName) {
        this.compereUserName = compereUserName;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasAttention(boolean hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setHasJoin(boolean hasJoin) {
        this.hasJoin = hasJoin;
    }

    public void setHeadImages(List<String> headImages) {
        this.headImages = headImages;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendImage(String recommendImage) {
        this.recommendImage = recommendImage;
    }

    public void setRecommendImageHeight(String recommendImageHeight) {
        this.recommendImageHeight = recommendImageHeight;
    }

    public void setRecommendImageWidth(String recommendImageWidth) {
        this.recommendImageWidth = recommendImageWidth;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public void setRecommendStatus(int recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setRobotCount(int robotCount) {
        this.robotCount = robotCount;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

}
