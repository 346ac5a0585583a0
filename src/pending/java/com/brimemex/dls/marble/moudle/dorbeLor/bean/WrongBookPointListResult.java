package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * A list of wrong-book points plus a total. total is stored as sent and is not derived from
 * pointList, so the two can differ.
 */
public class WrongBookPointListResult {
  private boolean hasContinueBtn;
  private boolean open;
  @SerializedName2(name = "pointList")
  private List<WrongBookPoint> pointList;
  @SerializedName2(name = "total")
  private int total;

  public List<WrongBookPoint> getPointList() {
    return pointList;
  }

  public int getTotal() {
    return total;
  }

  public boolean isHasContinueBtn() {
    return hasContinueBtn;
  }

  public boolean isOpen() {
    return open;
  }

  public void setHasContinueBtn(boolean hasContinueBtn) {
    this.hasContinueBtn = hasContinueBtn;
  }

  public void setOpen(boolean open) {
    this.open = open;
  }

  public void setPointList(List<WrongBookPoint> pointList) {
    this.pointList = pointList;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  /**
   * One point entry. sortNo is an int, but nothing here sorts pointList by it, so callers get the
   * list in stored order.
   */
  public static class WrongBookPoint {
    @SerializedName2(name = "icon")
    private String icon;
    @SerializedName2(name = "linkUrl")
    private String linkUrl;
    @SerializedName2(name = "pointId")
    private long pointId;
    @SerializedName2(name = "sortNo")
    private int sortNo;
    /**
     * A free string, not an enum, so any value the server sends is kept as is.
     */
    @SerializedName2(name = "testStatus")
    private String testStatus;
    @SerializedName2(name = "title")
    private String title;
    @SerializedName2(name = "topImage")
    private String topImage;
    @SerializedName2(name = "topic")
    private String topic;

    public String getIcon() {
      return icon;
    }

    public String getLinkUrl() {
      return linkUrl;
    }

    public long getPointId() {
      return pointId;
    }

    public int getSortNo() {
      return sortNo;
    }

    public String getTestStatus() {
      return testStatus;
    }

    public String getTitle() {
      return title;
    }

    public String getTopImage() {
      return topImage;
    }

    public String getTopic() {
      return topic;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    public void setLinkUrl(String linkUrl) {
      this.linkUrl = linkUrl;
    }

    public void setPointId(long pointId) {
      this.pointId = pointId;
    }

    public void setSortNo(int sortNo) {
      this.sortNo = sortNo;
    }

    public void setTestStatus(String testStatus) {
      this.testStatus = testStatus;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setTopImage(String topImage) {
      this.topImage = topImage;
    }

    public void setTopic(String topic) {
      this.topic = topic;
    }

  }
}
