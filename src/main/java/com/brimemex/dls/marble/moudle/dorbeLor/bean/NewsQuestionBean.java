/*
 * Carries one news question step as fastjson parses it: the question type and options, the chat
 * lines in ChatList entries, star counts, and the canSkip, isCompleted and nextStep fields.
 * Annotated fields map to same-named JSON keys. beforeStarNum and the nested avatarFrames have no
 * annotation and bind by the property names their accessors give. ChatList also carries a
 * client-side flag that defaults to false.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class NewsQuestionBean {
  /**
   * It is unannotated, so fastjson binds it through getBeforeStarNum and setBeforeStarNum under
   * the name beforeStarNum.
   */
  private int beforeStarNum;
  @JSONField(name = "canSkip")
  private boolean canSkip;
  @JSONField(name = "chatList")
  private List<ChatList> chatList;
  @JSONField(name = "examRecordId")
  private long examRecordId;
  /**
   * The getter isIsCompleted and the setter setIsCompleted yield the property name isCompleted,
   * which matches this annotation.
   */
  @JSONField(name = "isCompleted")
  private boolean isCompleted;
  /**
   * Holds a single option string next to the options list; both come straight from JSON and are
   * not compared with each other here.
   */
  @JSONField(name = "negativeOption")
  private String negativeOption;
  @JSONField(name = "newsId")
  private long newsId;
  @JSONField(name = "nextStep")
  private String nextStep;
  @JSONField(name = "options")
  private List<String> options;
  @JSONField(name = "positiveOption")
  private String positiveOption;
  @JSONField(name = "questionType")
  private String questionType;
  /**
   * This is a primitive int, so a missing starNum reads as 0.
   */
  @JSONField(name = "starNum")
  private int starNum;

  public int getBeforeStarNum() {
    return beforeStarNum;
  }

  public List<ChatList> getChatList() {
    return chatList;
  }

  public long getExamRecordId() {
    return examRecordId;
  }

  public String getNegativeOption() {
    return negativeOption;
  }

  public long getNewsId() {
    return newsId;
  }

  public String getNextStep() {
    return nextStep;
  }

  public List<String> getOptions() {
    return options;
  }

  public String getPositiveOption() {
    return positiveOption;
  }

  public String getQuestionType() {
    return questionType;
  }

  public int getStarNum() {
    return starNum;
  }

  public boolean isCanSkip() {
    return canSkip;
  }

  public boolean isIsCompleted() {
    return isCompleted;
  }

  public void setBeforeStarNum(int beforeStarNum) {
    this.beforeStarNum = beforeStarNum;
  }

  public void setCanSkip(boolean canSkip) {
    this.canSkip = canSkip;
  }

  public void setChatList(List<ChatList> chatList) {
    this.chatList = chatList;
  }

  public void setExamRecordId(long examRecordId) {
    this.examRecordId = examRecordId;
  }

  public void setIsCompleted(boolean isCompleted) {
    this.isCompleted = isCompleted;
  }

  public void setNegativeOption(String negativeOption) {
    this.negativeOption = negativeOption;
  }

  public void setNewsId(long newsId) {
    this.newsId = newsId;
  }

  public void setNextStep(String nextStep) {
    this.nextStep = nextStep;
  }

  public void setOptions(List<String> options) {
    this.options = options;
  }

  public void setPositiveOption(String positiveOption) {
    this.positiveOption = positiveOption;
  }

  public void setQuestionType(String questionType) {
    this.questionType = questionType;
  }

  public void setStarNum(int starNum) {
    this.starNum = starNum;
  }

  public int getWeightNum() {
    return weightNum;
  }

  public void setWeightNum(int weightNum) {
    this.weightNum = weightNum;
  }

  /**
   * It is declared after its accessors, which makes no difference to binding; it maps the
   * weightNum key like the other fields.
   */
  @JSONField(name = "weightNum")
  private int weightNum;

  /**
   * Declared static nested, so fastjson can build each chat entry on its own, one object per
   * element of the chatList array.
   */
  public static class ChatList {

    @JSONField(name = "avatar")
    private String avatar;
    /**
     * This list is unannotated and binds by the property name avatarFrames from its accessors; it
     * stays null if the key is absent.
     */
    private List<String> avatarFrames;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "role")
    private String role;
    //客户端自定义字段，当前词条是否已经自动播放
    private boolean hasTtsAutoPlayed = false;

    public String getAvatar() {
      return avatar;
    }

    public List<String> getAvatarFrames() {
      return avatarFrames;
    }

    public String getContent() {
      return content;
    }

    public String getRole() {
      return role;
    }

    public boolean isHasTtsAutoPlayed() {
      return hasTtsAutoPlayed;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public void setAvatarFrames(List<String> avatarFrames) {
      this.avatarFrames = avatarFrames;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public void setHasTtsAutoPlayed(boolean hasTtsAutoPlayed) {
      this.hasTtsAutoPlayed = hasTtsAutoPlayed;
    }

    public void setRole(String role) {
      this.role = role;
    }
  }
}
