package com.brimemex.dls.marble.moudle.literatureAndHistory.bean;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * Data holder filled from a payload by the SerializedName2 keys. A field whose key is absent keeps
 * its Java default: null, 0 or false.
 */
public class QuestionBankUserInfo {

  @SerializedName2(name = "userInfo")
  private UserInfo userInfo;
  /**
   * This top-level userId is a separate field from userInfo.userId, and nothing here keeps the two
   * equal.
   */
  @SerializedName2(name = "userId")
  private long userId;
  @SerializedName2(name = "starNum")
  private int starNum;
  @SerializedName2(name = "gradeList")
  private List<Grade> gradeList;

  public static class UserInfo {
    @SerializedName2(name = "avatar")
    private String avatar;
    @SerializedName2(name = "userName")
    private String userName;
    @SerializedName2(name = "userId")
    private long userId;
    private List<String> avatarFrames;

    public String getAvatar() {
      return avatar;
    }

    public List<String> getAvatarFrames() {
      return avatarFrames;
    }

    public long getUserId() {
      return userId;
    }

    public String getUserName() {
      return userName;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public void setAvatarFrames(List<String> avatarFrames) {
      this.avatarFrames = avatarFrames;
    }

    public void setUserId(long userId) {
      this.userId = userId;
    }

    public void setUserName(String userName) {
      this.userName = userName;
    }
  }

  public static class Grade {
    @SerializedName2(name = "gradeName")
    private String gradeName;
    @SerializedName2(name = "gradeId")
    private int gradeId;
    @SerializedName2(name = "canClick")
    private boolean canClick;
    @SerializedName2(name = "hasPrivilege")
    private boolean hasPrivilege;
    @SerializedName2(name = "isSelected")
    private boolean isSelected;

    public int getGradeId() {
      return gradeId;
    }

    public String getGradeName() {
      return gradeName;
    }

    public boolean isCanClick() {
      return canClick;
    }

    public boolean isHasPrivilege() {
      return hasPrivilege;
    }

    /**
     * The getter name repeats the "is" prefix because the field itself is named isSelected.
     */
    public boolean isIsSelected() {
      return isSelected;
    }

    public void setCanClick(boolean canClick) {
      this.canClick = canClick;
    }

    public void setGradeId(int gradeId) {
      this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
      this.gradeName = gradeName;
    }

    public void setHasPrivilege(boolean hasPrivilege) {
      this.hasPrivilege = hasPrivilege;
    }

    public void setIsSelected(boolean isSelected) {
      this.isSelected = isSelected;
    }
  }

  public List<Grade> getGradeList() {
    return gradeList;
  }

  public int getStarNum() {
    return starNum;
  }

  public long getUserId() {
    return userId;
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  public void setGradeList(List<Grade> gradeList) {
    this.gradeList = gradeList;
  }

  public void setStarNum(int starNum) {
    this.starNum = starNum;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }
}
