/*
 * Holds the news home payload after fastjson parsing: top-level flags and counts, an introduction
 * image, a messageBox link and a list of NewsItem entries. Fields without annotations still bind
 * through their getters and setters, and the is-prefixed boolean getters give the property names
 * hasAudio and hasBought. Each NewsItem describes one entry of the items array, and both levels
 * only store what they are given.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import app.certificate.ImageLink;

public class NewsHomeBean {
  /**
   * It has no annotation, so fastjson binds it by the property name flashImage, taken from its
   * accessors.
   */
  private String flashImage;
  /**
   * Both flags default to false when their keys are absent.
   */
  private boolean hasAudio;
  private boolean hasBought;
  @JSONField(name = "introductionImageUrl")
  private String introductionImageUrl;
  @JSONField(name = "items")
  private List<NewsItem> items;
  /**
   * Because it is typed as ImageLink, the messageBox value is parsed as a nested object of that
   * type, not as a string.
   */
  private ImageLink messageBox;
  /**
   * Primitive numbers default to 0 when missing; youngLadderId is a long, so ids beyond the int
   * range still fit.
   */
  private int starCoinNum;
  private long youngLadderId;

  public String getFlashImage() {
    return flashImage;
  }

  public String getIntroductionImageUrl() {
    return introductionImageUrl;
  }

  public List<NewsItem> getItems() {
    return items;
  }

  public ImageLink getMessageBox() {
    return messageBox;
  }

  public int getStarCoinNum() {
    return starCoinNum;
  }

  public long getYoungLadderId() {
    return youngLadderId;
  }

  public boolean isHasAudio() {
    return hasAudio;
  }

  public boolean isHasBought() {
    return hasBought;
  }

  public void setFlashImage(String flashImage) {
    this.flashImage = flashImage;
  }

  public void setHasAudio(boolean hasAudio) {
    this.hasAudio = hasAudio;
  }

  public void setHasBought(boolean hasBought) {
    this.hasBought = hasBought;
  }

  public void setIntroductionImageUrl(String introductionImageUrl) {
    this.introductionImageUrl = introductionImageUrl;
  }

  public void setItems(List<NewsItem> items) {
    this.items = items;
  }

  public void setMessageBox(ImageLink messageBox) {
    this.messageBox = messageBox;
  }

  public void setStarCoinNum(int starCoinNum) {
    this.starCoinNum = starCoinNum;
  }

  public void setYoungLadderId(long youngLadderId) {
    this.youngLadderId = youngLadderId;
  }


  /**
   * Declared static nested, so fastjson can create each list element on its own; every field maps
   * to the JSON key of the same name.
   */
  public static class NewsItem {

    @JSONField(name = "coverImage")
    private String coverImage;
    @JSONField(name = "hasBought")
    private boolean hasBought;
    @JSONField(name = "learningStatus")
    private int learningStatus;
    @JSONField(name = "linkUrl")
    private String linkUrl;
    /**
     * This is a long id that reads as 0 when the key is missing.
     */
    @JSONField(name = "newsId")
    private long newsId;
    /**
     * Kept as a string beside publishDateText; neither value is parsed into a date here.
     */
    @JSONField(name = "publishDate")
    private String publishDate;
    @JSONField(name = "publishDateText")
    private String publishDateText;
    /**
     * Like hasBought, it reads false when the key is absent.
     */
    @JSONField(name = "remindNew")
    private boolean remindNew;
    @JSONField(name = "title")
    private String title;

    public String getCoverImage() {
      return coverImage;
    }

    public int getLearningStatus() {
      return learningStatus;
    }

    public String getLinkUrl() {
      return linkUrl;
    }

    public long getNewsId() {
      return newsId;
    }

    public String getPublishDate() {
      return publishDate;
    }

    public String getPublishDateText() {
      return publishDateText;
    }

    public String getTitle() {
      return title;
    }

    public boolean isHasBought() {
      return hasBought;
    }

    public boolean isRemindNew() {
      return remindNew;
    }

    public void setCoverImage(String coverImage) {
      this.coverImage = coverImage;
    }

    public void setHasBought(boolean hasBought) {
      this.hasBought = hasBought;
    }

    public void setLearningStatus(int learningStatus) {
      this.learningStatus = learningStatus;
    }

    public void setLinkUrl(String linkUrl) {
      this.linkUrl = linkUrl;
    }

    public void setNewsId(long newsId) {
      this.newsId = newsId;
    }

    public void setPublishDate(String publishDate) {
      this.publishDate = publishDate;
    }

    public void setPublishDateText(String publishDateText) {
      this.publishDateText = publishDateText;
    }

    public void setRemindNew(boolean remindNew) {
      this.remindNew = remindNew;
    }

    public void setTitle(String title) {
      this.title = title;
    }

  }
}
