/*
 * Binds one ladder point and its list of learning stages from a fastjson payload, keeping the
 * stages in the order they arrive. The point carries a level number, an id and a title; each
 * LearnStagesBean adds a cover, a link, a status code, a step number, display texts and two flags.
 * The stage list is kept exactly as parsed and is null when the learnStages key is absent, so
 * callers that iterate it need a null check. The point and each stage hold their own pointId and
 * title, and nothing here checks that a stage's pointId matches its parent's.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One ladder point with its learning stages, bound by the JSONField keys. Keys missing from
 * the payload leave null, 0 or false.
 */
public class QLadderPoint {

  @JSONField(name = "ladderLevelNo")
  private int ladderLevelNo;
  @JSONField(name = "pointId")
  private long pointId;
  @JSONField(name = "title")
  private String title;
  @JSONField(name = "learnStages")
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

  /**
   * One stage of a point. The learnStatus and step ints are stored as raw numbers with no range
   * check, and an absent key gives 0 for both.
   */
  public static class LearnStagesBean {

    @JSONField(name = "cover")
    private String cover;
    /**
     * hasLearnReport and noLearnReportToast are set independently, and nothing here chooses
     * between them.
     */
    @JSONField(name = "hasLearnReport")
    private boolean hasLearnReport;
    @JSONField(name = "learnStatus")
    private int learnStatus;
    /**
     * Kept as the raw string from the payload; it is not parsed or validated here.
     */
    @JSONField(name = "linkUrl")
    private String linkUrl;
    @JSONField(name = "noLearnReportToast")
    private String noLearnReportToast;
    /**
     * Plain text held for display. It is null when the key is missing, not an empty string.
     */
    @JSONField(name = "noLearnToast")
    private String noLearnToast;
    @JSONField(name = "pointId")
    private long pointId;
    @JSONField(name = "stageName")
    private String stageName;
    @JSONField(name = "step")
    private int step;
    @JSONField(name = "title")
    private String title;
    /**
     * Like hasLearnReport, this is false when its key is absent.
     */
    @JSONField(name = "updateRemindFlag")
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
