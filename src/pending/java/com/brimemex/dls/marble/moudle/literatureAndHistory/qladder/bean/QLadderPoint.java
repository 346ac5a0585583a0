package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * One ladder point with its learning stages, bound by the SerializedName2 keys. Keys missing from
 * the payload leave null, 0 or false.
 */
public class QLadderPoint {

  @SerializedName2(name = "ladderLevelNo")
  private int ladderLevelNo;
  @SerializedName2(name = "pointId")
  private long pointId;
  @SerializedName2(name = "title")
  private String title;
  /**
   * This is null when learnStages is omitted. The getter returns the stored list itself, so
   * changes made through it alter this object.
   */
  @SerializedName2(name = "learnStages")
  private List<LearnStagesBean> learnStages;

  public int getLadderLevelNo() {
    return ladderLevelNo;
  }

  public List<LearnStagesBean> getLearnStages() {
    return learnStages;
  }

  public long getPointId() {
    return pointId;
  }

  public String getTitle() {
    return title;
  }

  public void setLadderLevelNo(int ladderLevelNo) {
    this.ladderLevelNo = ladderLevelNo;
  }

  public void setLearnStages(List<LearnStagesBean> learnStages) {
    this.learnStages = learnStages;
  }

  public void setPointId(long pointId) {
    this.pointId = pointId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public static class LearnStagesBean {

    @SerializedName2(name = "cover")
    private String cover;
    @SerializedName2(name = "hasLearnReport")
    private boolean hasLearnReport;
    @SerializedName2(name = "learnStatus")
    private int learnStatus;
    @SerializedName2(name = "linkUrl")
    private String linkUrl;
    @SerializedName2(name = "noLearnReportToast")
    private String noLearnReportToast;
    @SerializedName2(name = "noLearnToast")
    private String noLearnToast;
    /**
     * Each stage carries its own pointId. Nothing here checks that it matches the pointId of the
     * enclosing point.
     */
    @SerializedName2(name = "pointId")
    private long pointId;
    @SerializedName2(name = "stageName")
    private String stageName;
    @SerializedName2(name = "step")
    private int step;
    @SerializedName2(name = "title")
    private String title;
    @SerializedName2(name = "updateRemindFlag")
    private boolean updateRemindFlag;

    public String getCover() {
      return cover;
    }

    public int getLearnStatus() {
      return learnStatus;
    }

    public String getLinkUrl() {
      return linkUrl;
    }

    public String getNoLearnReportToast() {
      return noLearnReportToast;
    }

    public String getNoLearnToast() {
      return noLearnToast;
    }

    public long getPointId() {
      return pointId;
    }

    public String getStageName() {
      return stageName;
    }

    public int getStep() {
      return step;
    }

    public String getTitle() {
      return title;
    }

    public boolean isHasLearnReport() {
      return hasLearnReport;
    }

    public boolean isUpdateRemindFlag() {
      return updateRemindFlag;
    }

    public void setCover(String cover) {
      this.cover = cover;
    }

    public void setHasLearnReport(boolean hasLearnReport) {
      this.hasLearnReport = hasLearnReport;
    }

    public void setLearnStatus(int learnStatus) {
      this.learnStatus = learnStatus;
    }

    public void setLinkUrl(String linkUrl) {
      this.linkUrl = linkUrl;
    }

    public void setNoLearnReportToast(String noLearnReportToast) {
      this.noLearnReportToast = noLearnReportToast;
    }

    public void setNoLearnToast(String noLearnToast) {
      this.noLearnToast = noLearnToast;
    }

    public void setPointId(long pointId) {
      this.pointId = pointId;
    }

    public void setStageName(String stageName) {
      this.stageName = stageName;
    }

    public void setStep(int step) {
      this.step = step;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setUpdateRemindFlag(boolean updateRemindFlag) {
      this.updateRemindFlag = updateRemindFlag;
    }
  }
}
