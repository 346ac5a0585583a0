/*
 * Holds a user's profile as a mutable bean that fastjson fills from JSON, with most fields bound
 * to a key of the same name and a few bound to other keys. equals compares most of the profile
 * text fields, the counters, grade, youngOpen, the award and the IM password. hashCode mixes only
 * a subset of those same fields, so any two objects that equals accepts still hash alike. clone
 * returns a shallow copy, and toString prints only the id, name and phone.
 */
package com.brimemex.dls.marble.moudle.user.person.bean;

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo implements Cloneable, Serializable {

    /**
     * Fixed stream id for Java serialization; changing it makes previously serialized UserInfo
     * objects fail to deserialize.
     */
    private static final long serialVersionUID = 1705433785374732056L;

    @JSONField(name = "address")
    private String address; //地区
    @JSONField(name = "avatarFrame")
    private String avatarFrame; // 头像框
    @JSONField(name = "award")
    private Award award; //头像称号
    @JSONField(name = "background")
    private String background; //背景图
    @JSONField(name = "birthday")
    private String birthday; //生日
    @JSONField(name = "fansNum")
    private int fansNum; //fans数量
    @JSONField(name = "gender")
    private String gender; //性别
    @JSONField(name = "occupation")
    private String occupation; //职业
    @JSONField(name = "phone")
    private String phone; //手机
    /**
     * alternateNames lets fastjson fill this field from either a "name" or a "userName" key, so
     * payloads using either spelling populate the same field.
     */
    @JSONField(alternateNames = {"name", "userName"})
    private String name;
    /**
     * Filled from either an "image" or a "userAvatar" key, in the same way as name above.
     */
    @JSONField(alternateNames = {"image", "userAvatar"})
    private String image;
    @JSONField(name = "signature")
    private String signature; // 个性签名
    @JSONField(name = "userId")
    private String userId;
    @JSONField(name = "nationCode")
    private String nationCode;
    @JSONField(name = "reviewedName")
    private String reviewedName;
    @JSONField(name = "reviewedImage")
    private String reviewedImage;
    /**
     * The JSON key carries an "is" prefix that the field does not, so the annotation is what binds
     * "isShowStarMall" to showStarMall. The same pattern applies to likeOpen, favorOpen and
     * youngOpen.
     */
    @JSONField(name = "isShowStarMall")
    private boolean showStarMall; // 是否展示星币商城
    @JSONField(name = "focusNum")
    private int focusNum; //关注数量
    @JSONField(name = "weixinName")
    private String weixinName;//微信号
    @JSONField(name = "isLikeOpen")
    private boolean likeOpen;
    @JSONField(name = "isFavorOpen")
    private boolean favorOpen;//是否允许查看收藏
    @JSONField(name = "totalPoints")
    private int totalPoints;//总积分
    private VipAndLadderViewBean ladderCard;
    private KSVipInfo ladderVip;
    @JSONField(name = "isYoungOpen")
    private boolean youngOpen; // 青少年模式开关
    /**
     * A different UserInfo type from the ahcommon avatar package, read from a nested "userInfo"
     * object in the payload.
     */
    @JSONField(name = "userInfo")
    private com.brimemex.dls.marble.ahcommon.useravatar.bean.UserInfo userAvatarInfo;
    @JSONField(name = "imPassword")
    private String imPassword; //密码
    private String school;     //学校
    private int likesNum;
    private int grade; //等级
    private String h5ShareUrl;
    private String identification;
    private String teacherMiniProgramLinkUrl;

    private boolean hasRedeemCode;

    public boolean isHasRedeemCode() {
        return hasRedeemCode;
    }

    public void setHasRedeemCode(boolean hasRedeemCode) {
        this.hasRedeemCode = hasRedeemCode;
    }

    public String getTeacherMiniProgramLinkUrl() {
        return teacherMiniProgramLinkUrl;
    }

    public void setTeacherMiniProgramLinkUrl(String teacherMiniProgramLinkUrl) {
        this.teacherMiniProgramLinkUrl = teacherMiniProgramLinkUrl;
    }

    /**
     * Compares field by field and returns false at the first mismatch. Fields such as userId,
     * avatarFrame, reviewedName, reviewedImage, totalPoints, the ladder data and the open flags
     * other than youngOpen take no part. Two profiles that differ only in userId therefore count
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Uses instanceof rather than a class check, so an instance of a subclass can equal a
        // plain UserInfo. The test also makes a null argument return false before the cast.
        if (!(o instanceof UserInfo))
            return false;

        UserInfo userInfo = (UserInfo) o;
        // Each reference field uses the same null-aware pattern. If this side is null, the other
        // side must also be null. Otherwise String.equals decides. For example, null against "" is
        // unequal.
        if (getName() != null ? !getName()
                .equals(userInfo.getName()) : userInfo.getName() != null)
            return false;
        if (getImage() != null ? !getImage()
                .equals(userInfo.getImage()) : userInfo.getImage() != null)
            return false;
        if (getAddress() != null ? !getAddress()
                .equals(userInfo.getAddress()) : userInfo.getAddress() != null)
            return false;
        if (getOccupation() != null ? !getOccupation()
                .equals(userInfo.getOccupation()) : userInfo.getOccupation() != null)
            return false;
        if (getNationCode() != null ? !getNationCode()
                .equals(userInfo.getNationCode()) : userInfo.getNationCode() != null)
            return false;
        if (getPhone() != null ? !getPhone()
                .equals(userInfo.getPhone()) : userInfo.getPhone() != null)
            return false;

        if (getBackground() != null ? !getBackground()
                .equals(userInfo.getBackground()) : userInfo.getBackground() != null) {
            return false;
        }

        if (getSignature() != null ? !getSignature()
                .equals(userInfo.getSignature()) : userInfo.getSignature() != null) {
            return false;
        }
        if (getGender() != null ? !getGender().equals(userInfo.getGender()) : userInfo.getGender() != null) {
            return false;
        }
        if (getBirthday() != null ? !getBirthday().equals(userInfo.getBirthday()) : userInfo.getBirthday() != null) {
            return false;
        }
        // Primitive counters are compared directly. Two profiles that are identical except for
        // fansNum 10 against 11 are unequal.
        if (getFansNum() != userInfo.getFansNum())
            return false;
        if (getFocusNum() != userInfo.getFocusNum())
            return false;
        // Award is compared by its equals().
        if (getAward() != null ? !getAward().equals(userInfo.getAward()) : userInfo.getAward() != null)
            return false;
        if (getImPassword() != null ? !getImPassword()
                .equals(userInfo.getImPassword()) : userInfo.getImPassword() != null)
            return false;
        if (getSchool() != null ? !getSchool()
                .equals(userInfo.getSchool()) : userInfo.getSchool() != null)
            return false;
        if (getLikesNum() != userInfo.getLikesNum())
            return false;
        if (getGrade() != userInfo.getGrade())
            return false;
        if (isYoungOpen() != userInfo.isYoungOpen())
            return false;
        // The last field's comparison result is returned directly. Both weixinName values null
        // counts as a match.
        return getWeixinName() != null ? getWeixinName().equals(userInfo.getWeixinName()) : userInfo.getWeixinName() == null;
    }

    /**
     * Builds the usual 31-multiplier polynomial over nine of the fields that equals also checks.
     * Every field used here is compared in equals, so equal objects always produce the same hash,
     * even though unequal objects that differ only in, say, school or fansNum collide.
     */
    @Override
    public int hashCode() {
        // A null field contributes 0. A profile whose nine hashed fields are all null therefore
        // hashes to 0.
        int result = getName() != null ? getName().hashCode() : 0;
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
        result = 31 * result + (getOccupation() != null ? getOccupation().hashCode() : 0);
        result = 31 * result + (getNationCode() != null ? getNationCode().hashCode() : 0);
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        result = 31 * result + (getWeixinName() != null ? getWeixinName().hashCode() : 0);
        // Award.equals and Award.hashCode agree, so equal Awards hash the same.
        result = 31 * result + (getAward() != null ? getAward().hashCode() : 0);
        result = 31 * result + (getImPassword() != null ? getImPassword().hashCode() : 0);
        return result;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public Award getAward() {
        return award;
    }

    public String getBackground() {
        return background;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public String getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public String getH5ShareUrl() {
        return h5ShareUrl;
    }

    public String getIdentification() {
        return identification;
    }

    public String getImPassword() {
        return imPassword;
    }

    public String getImage() {
        return image;
    }


    public VipAndLadderViewBean getLadderCard() {
        return ladderCard;
    }

    public KSVipInfo getLadderVip() {
        return ladderVip;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public String getName() {
        return name;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPhone() {
        return phone;
    }

    public String getReviewedImage() {
        return reviewedImage;
    }

    public String getReviewedName() {
        return reviewedName;
    }

    public String getSchool() {
        return school;
    }

    public String getSignature() {
        return signature;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    /**
     * No-argument constructor, which fastjson and other reflective creators need in order to
     * instantiate the bean before calling setters.
     */
    public UserInfo() {

    }

    public com.brimemex.dls.marble.ahcommon.useravatar.bean.UserInfo getUserAvatarInfo() {
        return userAvatarInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public boolean isFavorOpen() {
        return favorOpen;
    }

    public boolean isLikeOpen() {
        return likeOpen;
    }

    public boolean isShowStarMall() {
        return showStarMall;
    }

    public boolean isYoungOpen() {
        return youngOpen;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setAward(Award award) {
        this.award = award;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFavorOpen(boolean favorOpen) {
        this.favorOpen = favorOpen;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setH5ShareUrl(String h5ShareUrl) {
        this.h5ShareUrl = h5ShareUrl;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setImPassword(String imPassword) {
        this.imPassword = imPassword;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLadderCard(VipAndLadderViewBean ladderCard) {
        this.ladderCard = ladderCard;
    }

    public void setLadderVip(KSVipInfo ladderVip) {
        this.ladderVip = ladderVip;
    }

    public void setLikeOpen(boolean likeOpen) {
        this.likeOpen = likeOpen;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReviewedImage(String reviewedImage) {
        this.reviewedImage = reviewedImage;
    }

    public void setReviewedName(String reviewedName) {
        this.reviewedName = reviewedName;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setShowStarMall(boolean showStarMall) {
        this.showStarMall = showStarMall;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setUserAvatarInfo(com.brimemex.dls.marble.ahcommon.useravatar.bean.UserInfo userAvatarInfo) {
        this.userAvatarInfo = userAvatarInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public void setYoungOpen(boolean youngOpen) {
        this.youngOpen = youngOpen;
    }

    /**
     * Prints only userId, name and phone, so the log output leaves out every other field,
     * including imPassword.
     */
    @NonNull
    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    /**
     * Delegates to Object.clone, which copies each field value as is. Award, ladderCard, ladderVip
     * and userAvatarInfo therefore end up shared between the copy and the original, and mutating
     * one through its setters on those objects affects both.
     */
    @Override
    public UserInfo clone() {
        UserInfo userInfo = null;
        try {
            // The override narrows the return type to UserInfo, so callers need no cast. The cast
            // here is valid because super.clone keeps the runtime class.
            userInfo = (UserInfo) super.clone();
        } catch (Exception e) {
            // On any exception the stack trace is printed and null is returned. Callers that
            // dereference the result without a check would then throw.
            e.printStackTrace();
        }
        return userInfo;
    }
}
