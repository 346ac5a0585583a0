/*
 * Holds one event record of a period: its id, language, period id, display order, status and a
 * TimeLoc node carrying the time, place, title and description. The getters and setters only read
 * and write the fields, with no checks and no defaults beyond Java's own, such as 0 for order.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Bean filled from the server response through the JSONField keys below, which need not
 * match the field names.
 */
public class CountryEvent {

  @JSONField(name = "id")
  private String id;
  @JSONField(name = "language")
  private String language;
  @JSONField(name = "node")
  private TimeLoc node;
  @JSONField(name = "order")
  private int order;
  @JSONField(name = "periodId")
  private String periodId;
  /**
   * Read from the reportStatus key, so the response key differs from the Java name status.
   */
  @JSONField(name = "reportStatus")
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
