package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;

import app.annotations2.SerializedName2;

/**
 * The JSON key "time" maps to accuracyTime and "reportStatus" maps to status; keep both
 * annotations when renaming those fields.
 */
public class Population {

  @SerializedName2(name = "time")
  private AccuracyTime accuracyTime;
  @SerializedName2(name = "desc")
  private String desc;
  @SerializedName2(name = "id")
  private String id;
  @SerializedName2(name = "language")
  private String language;
  /**
   * Stored as a double, so large and fractional counts both fit; numberDesc holds a separate text
   * form.
   */
  @SerializedName2(name = "number")
  private double number;
  @SerializedName2(name = "numberDesc")
  private String numberDesc;
  @SerializedName2(name = "periodId")
  private String periodId;
  @SerializedName2(name = "reportStatus")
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
