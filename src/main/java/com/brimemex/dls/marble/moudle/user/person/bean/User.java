/*
 * Data holder for a user profile, mapped to and from JSON by fastjson. It carries identity, avatar
 * and frame, profile text, fan, focus and like counts, a relation code, an Award, circles and
 * ladder VIP info. Three fields use @JSONField to take JSON keys that differ from what their Java
 * names would give. There is no logic or validation: each of the 22 fields has a plain getter and
 * setter and starts at its Java default (0, false or null) until set. The class does not override
 * equals, so two instances compare by identity.
 */
package com.brimemex.dls.marble.moudle.user.person.bean;

import com.brimemex.dls.marble.ahcommon.useravatar.bean.UserInfo;
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

import com.alibaba.fastjson.annotation.JSONField;
import circle.PersonCircle;

import java.util.List;

public class User {
    private int userId;
    private String identification;
    private String userName;
    private String userAvatar;
    private String avatarFrame;
    /**
     * An int code whose meaning is set outside this class; nothing here limits its range.
     */
    private int gender;
    private String address;
    private String signature;
    private String background;
    private int fansNum;
    private int focusNum;
    private int likeNum;
    private String h5ShareUrl;
    /**
     * An int code with no checks here; any value passed to the setter is stored.
     */
    private int relationType;
    /**
     * Nested level and sign-in data. It stays null unless it is set, so callers must check it
     * before reading its fields.
     */
    private Award award;
    private int grade;

    /**
     * The JSON key "userInfo" maps to this field, so the wire name differs from the Java name used
     * by getUserAvatarInfo; editing the annotation's name changes the key that is read and
     * written.
     */
    @JSONField(name = "userInfo")
    private UserInfo userAvatarInfo;
    private String accountStatus;

    /**
     * Without the annotation, fastjson would derive the key "likeOpen" from the isLikeOpen getter;
     * this keeps the key "isLikeOpen". favorOpen below works the same way.
     */
    @JSONField(name = "isLikeOpen")
    private boolean likeOpen;
    @JSONField(name = "isFavorOpen")
    private boolean favorOpen;

    /**
     * The getter returns this same list, not a copy, so a caller that changes it changes this
     * user's data.
     */
    private List<PersonCircle> circles;
    private KSVipInfo ladderVip;

    public KSVipInfo getLadderVip() {
        return ladderVip;
    }

    public void setLadderVip(KSVipInfo ladderVip) {
        this.ladderVip = ladderVip;
    }

    public boolean isLikeOpen() {
        return likeOpen;
    }

    public void setLikeOpen(boolean likeOpen) {
        this.likeOpen = likeOpen;
    }

    public boolean isFavorOpen() {
        return favorOpen;
    }

    public void setFavorOpen(boolean favorOpen) {
        this.favorOpen = favorOpen;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public List<PersonCircle> getCircles() {
        return circles;
    }

    public void setCircles(List<PersonCircle> circles) {
        this.circles = circles;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public UserInfo getUserAvatarInfo() {
        return userAvatarInfo;
    }

    public void setUserAvatarInfo(UserInfo userAvatarInfo) {
        this.userAvatarInfo = userAvatarInfo;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }


    /**
     * Stored exactly as given; nothing here checks that it is a usable link.
     */
    public String getH5ShareUrl() {
        return h5ShareUrl;
    }

    public void setH5ShareUrl(String h5ShareUrl) {
        this.h5ShareUrl = h5ShareUrl;
    }

    public Award getAward() {
        return award;
    }

    public void setAward(Award award) {
        this.award = award;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }


    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

}
