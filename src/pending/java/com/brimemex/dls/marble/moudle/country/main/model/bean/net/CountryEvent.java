package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import app.annotations2.SerializedName2;

/**
 * Bean filled from the server response through the SerializedName2 keys below, which need not
 * match the field names.
 */
public class CountryEvent {

  @SerializedName2(name = "id")
  private String id;
  @SerializedName2(name = "language")
  private String language;
  @SerializedName2(name = "node")
  private TimeLoc node;
  @SerializedName2(name = "order")
  private int order;
  @SerializedName2(name = "periodId")
  private String periodId;
  /**
   * The JSON key is "reportStatus", not "status"; keep this annotation when renaming the field.
   */
  @SerializedName2(name = "reportStatus")
  private String status;

  public String getId() {
    return id;
  }

  public String getLanguage() {
    return language;
  }

  public TimeLoc getNode() {
    return node;
  }

  public int getOrder() {
    return order;
  }

  public String getPeriodId() {
    return periodId;
  }

  public String getStatus() {
    return status;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setNode(TimeLoc node) {
    this.node = node;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setPeriodId(String periodId) {
    this.periodId = periodId;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
