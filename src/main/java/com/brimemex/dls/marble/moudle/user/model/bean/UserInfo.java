/*
 * Holds a user's profile in public fields that fastjson maps one to one to JSON keys through
 * @JSONField, with plain getters and setters over the same fields. The class is Serializable and
 * Cloneable, so instances can be stored, passed between components or copied shallowly. equals
 * defines value equality over the profile fields, and hashCode hashes a subset of those same
 * fields so that equal objects keep equal hashes. toString prints only the id, name and phone, so
 * logs stay short.
 */
package com.brimemex.dls.marble.moudle.user.model.bean;

import com.brimemex.dls.marble.moudle.user.person.bean.Award;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserInfo implements Cloneable, Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable across builds while the
     * field layout stays compatible; changing the number makes earlier serialized forms fail to
     * deserialize.
     */
    public static final long serialVersionUID = 1705433785374732056L;

    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "image")
    public String image;

    /**
     * totalPoints 用户积分数
     */
    @JSONField(name = "totalPoints")
    public int totalPoints;

    @JSONField(name = "address")
    public String address;

    @JSONField(name = "occupation")
    public String occupation;

    @JSONField(name = "nationCode")
    public String nationCode;

    @JSONField(name = "phone")
    public String phone;

    @JSONField(name = "weixinName")
    public String weixinName;

    /**
     * Award takes part in both equals and hashCode, so its own equals and hashCode decide how two
     * users with awards compare.
     */
    @JSONField(name = "award")
    public Award award;

    @JSONField(name = "background")
    public String background;

    @JSONField(name = "signature")
    public String signature;

    @JSONField(name = "gender")
    public String gender;

    @JSONField(name = "birthday")
    public String birthday;

    /**
     * fansNum and focusNum are primitive ints, so they stay 0 when the JSON lacks them rather than
     * being null.
     */
    @JSONField(name = "fansNum")
    public int fansNum;

    @JSONField(name = "focusNum")
    public int focusNum;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getAddress() {
        return address;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public Award getAward() {
        return award;
    }

    public String getBackground() {
        return background;
    }

    public String getSignature() {
        return signature;
    }

    public String getGender() {
        return gender;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public void setAward(Award award) {
        this.award = award;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    /**
     * Only three fields are printed; the other fields never appear in the string, so a log line
     * cannot tell two users apart by them.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    /**
     * super.clone copies the fields one by one, so the copy shares the same Award instance with
     * the original. Because the class implements Cloneable, Object.clone does not throw
     * CloneNotSupportedException here, but the catch branch would still return null, so callers
     * see null if it ever fails.
     */
    @Override
    public UserInfo clone() {
        try {
            return (UserInfo) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Equality covers name, image, address, occupation, nationCode, phone, background, signature,
     * gender, birthday, fansNum, focusNum, award and weixinName. userId and totalPoints are
     * ignored, so two records that differ only in id or points compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails instanceof and returns false, and subclasses of UserInfo pass this
        // check.
        if (!(o instanceof UserInfo)) {
            return false;
        }

        UserInfo userInfo = (UserInfo) o;

        // Each string check is null-safe: two nulls count as equal, and a null against a non-null
        // value counts as different.
        if (getName() != null ? !getName().equals(userInfo.getName()) : userInfo.getName() != null) {
            return false;
        }
        if (getImage() != null ? !getImage().equals(userInfo.getImage()) : userInfo.getImage() != null) {
            return false;
        }
        if (getAddress() != null ? !getAddress().equals(userInfo.getAddress()) : userInfo.getAddress() != null) {
            return false;
        }
        if (getOccupation() != null ? !getOccupation().equals(userInfo.getOccupation()) : userInfo.getOccupation() != null) {
            return false;
        }
        if (getNationCode() != null ? !getNationCode().equals(userInfo.getNationCode()) : userInfo.getNationCode() != null) {
            return false;
        }
        if (getPhone() != null ? !getPhone().equals(userInfo.getPhone()) : userInfo.getPhone() != null) {
            return false;
        }

        if (getBackground() != null ? !getBackground().equals(userInfo.getBackground()) : userInfo.getBackground() != null) {
            return false;
        }

        if (getSignature() != null ? !getSignature().equals(userInfo.getSignature()) : userInfo.getSignature() != null) {
            return false;
        }

        if (getGender() != null ? !getGender().equals(userInfo.getGender()) : userInfo.getGender() != null) {
            return false;
        }

        if (getBirthday() != null ? !getBirthday().equals(userInfo.getBirthday()) : userInfo.getBirthday() != null) {
            return false;
        }

        if (getFansNum() != userInfo.getFansNum()) {
            return false;
        }

        if (getFocusNum() != userInfo.getFocusNum()) {
            return false;
        }

        // Award is compared by its equals().
        if (getAward() != null ? !getAward().equals(userInfo.getAward()) : userInfo.getAward() != null) {
            return false;
        }


        // The final field's result is returned directly instead of being tested and followed by
        // return true.
        return (getWeixinName() != null) ? getWeixinName().equals(userInfo.getWeixinName()) : userInfo.getWeixinName() == null;
    }

    /**
     * Eight fields are folded in with the usual 31 multiplier, each of them also compared by
     * equals, so equal objects always produce equal hashes. The fields left out only make
     * collisions more likely. An object with all eight fields null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = getName() != null ? getName().hashCode() : 0;
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
        result = 31 * result + (getOccupation() != null ? getOccupation().hashCode() : 0);
        result = 31 * result + (getNationCode() != null ? getNationCode().hashCode() : 0);
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        result = 31 * result + (getWeixinName() != null ? getWeixinName().hashCode() : 0);
        result = 31 * result + (getAward() != null ? getAward().hashCode() : 0);
        return result;
    }
}
