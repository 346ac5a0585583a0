/*
 * Stores a time value as three strings, so no date parsing or validation happens here. It
 * implements Serializable, and with no serialVersionUID declared, the serialization runtime
 * derives one from the class structure, so adding or renaming a field changes it.
 */
package com.brimemex.dls.marble.moudle.entry.model.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class Time implements Serializable {
  @JSONField(name = "startAccuracy")
  private String startAccuracy;
  @JSONField(name = "startTime")
  private String startTime;
  @JSONField(name = "timeDesc")
  private String timeDesc;

  public String getStartAccuracy() {
    return startAccuracy;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getTimeDesc() {
    return timeDesc;
  }

  public void setStartAccuracy(String startAccuracy) {
    this.startAccuracy = startAccuracy;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setTimeDesc(String timeDesc) {
    this.timeDesc = timeDesc;
  }
}
