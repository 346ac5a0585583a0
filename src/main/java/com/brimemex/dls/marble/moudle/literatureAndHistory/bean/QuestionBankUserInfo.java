/*
 * Maps a user-and-grades payload into plain objects through fastjson. The top level holds a user
 * id, a star count, a nested UserInfo and a list of Grade entries, and each nested type is bound
 * the same way by its own annotated fields. Nothing runs beyond getters and setters, so the object
 * only carries what the parser put in. The top-level userId and UserInfo.userId are separate
 * fields, and nothing here keeps them equal.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Data holder filled from a payload by the JSONField keys. A field whose key is absent keeps
 * its Java default: null, 0 or false.
 */
public class QuestionBankUserInfo {

  @JSONField(name = "userInfo")
  private UserInfo userInfo;
  @JSONField(name = "userId")
  private long userId;
  @JSONField(name = "starNum")
  private int starNum;
  @JSONField(name = "gradeList")
  private List<Grade> gradeList;

  /**
   * Profile part of the payload. When the userInfo key is missing the outer field stays null, so
   * callers must check it before reading from it.
   */
  public static class UserInfo {
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "userName")
    private String userName;
    @JSONField(name = "userId")
    private long userId;
    /**
     * Unlike its neighbours this field has no JSONField key, so it is matched only by its property
     * name through getAvatarFrames and setAvatarFrames.
     */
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

  /**
   * One grade entry. Its three booleans are stored independently and are false when their keys are
   * absent.
   */
  public static class Grade {
    @JSONField(name = "gradeName")
    private String gradeName;
    @JSONField(name = "gradeId")
    private int gradeId;
    @JSONField(name = "canClick")
    private boolean canClick;
    @JSONField(name = "hasPrivilege")
    private boolean hasPrivilege;
    /**
     * Keyed as isSelected, so the accessors carry a doubled prefix: isIsSelected and
     * setIsSelected.
     */
    @JSONField(name = "isSelected")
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
