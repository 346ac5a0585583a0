/*
 * Holds the result of a text-to-speech generation as fastjson parses it: a business id and type, a
 * duration, a task id and an audio url, each bound to the JSON key of the same name.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TTSGenerateResult {
  /**
   * It is typed as int, unlike the String bizId of TTSGenerateBean, so the JSON value must be a
   * number or numeric text to bind.
   */
  @JSONField(name = "bizId")
  private int bizId;
  @JSONField(name = "bizType")
  private int bizType;
  @JSONField(name = "duration")
  private int duration;
  @JSONField(name = "taskId")
  private String taskId;
  @JSONField(name = "url")
  private String url;

  public int getBizId() {
    return bizId;
  }

  public int getBizType() {
    return bizType;
  }

  public int getDuration() {
    return duration;
  }

  public String getTaskId() {
    return taskId;
  }

  public String getUrl() {
    return url;
  }

  public void setBizId(int bizId) {
    this.bizId = bizId;
  }

  public void setBizType(int bizType) {
    this.bizType = bizType;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }

  public void setUrl(String url) {
    this.url = url;
  }

}
