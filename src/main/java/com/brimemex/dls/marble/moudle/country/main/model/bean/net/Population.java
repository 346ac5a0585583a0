/*
 * Holds a population figure for a period: a numeric value with a separate text form, a
 * description, its time, language and status. The double and numberDesc are kept apart, and
 * nothing here formats the number, so both are returned as read.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;

import com.alibaba.fastjson.annotation.JSONField;

public class Population {

  /**
   * Read from the time key, though the field and its accessors are named accuracyTime.
   */
  @JSONField(name = "time")
  private AccuracyTime accuracyTime;
  @JSONField(name = "desc")
  private String desc;
  @JSONField(name = "id")
  private String id;
  @JSONField(name = "language")
  private String language;
  /**
   * A double that stays 0.0 when never set.
   */
  @JSONField(name = "number")
  private double number;
  @JSONField(name = "numberDesc")
  private String numberDesc;
  @JSONField(name = "periodId")
  private String periodId;
  /**
   * Read from the reportStatus key, as in CountryEvent.
   */
  @JSONField(name = "reportStatus")
  private String status;

  public AccuracyTime getAccuracyTime() {
    return accuracyTime;
  }

  public String getDesc() {
    return desc;
  }

  public String getId() {
    return id;
  }

  public String getLanguage() {
    return language;
  }

  public double getNumber() {
    return number;
  }

  public String getNumberDesc() {
    return numberDesc;
  }

  public String getPeriodId() {
    return periodId;
  }

  public String getStatus() {
    return status;
  }

  public void setAccuracyTime(AccuracyTime accuracyTime) {
    this.accuracyTime = accuracyTime;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setNumber(double number) {
    this.number = number;
  }

  public void setNumberDesc(String numberDesc) {
    this.numberDesc = numberDesc;
  }

  public void setPeriodId(String periodId) {
    this.periodId = periodId;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
