/*
 * Holds a list of points parsed by fastjson, together with a total count and two flags,
 * hasContinueBtn and open. The total comes straight from the JSON and is not computed from the
 * size of pointList. Each WrongBookPoint carries display strings, a link, a long id, a sort number
 * and a test status string.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class WrongBookPointListResult {
  /**
   * Both flags have no annotation and bind through their accessors as hasContinueBtn and open;
   * they default to false when missing.
   */
  private boolean hasContinueBtn;
  private boolean open;
  @JSONField(name = "pointList")
  private List<WrongBookPoint> pointList;
  @JSONField(name = "total")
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
   * Declared static nested, so fastjson can build each point on its own; every field maps to the
   * JSON key of its own name.
   */
  public static class WrongBookPoint {
    @JSONField(name = "icon")
    private String icon;
    @JSONField(name = "linkUrl")
    private String linkUrl;
    @JSONField(name = "pointId")
    private long pointId;
    /**
     * sortNo is only stored, and nothing here sorts the list by it, so the list keeps the order
     * the JSON gave.
     */
    @JSONField(name = "sortNo")
    private int sortNo;
    /**
     * testStatus stays a raw string and is not mapped to fixed values in this class.
     */
    @JSONField(name = "testStatus")
    private String testStatus;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "topImage")
    private String topImage;
    @JSONField(name = "topic")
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
