/*
 * Holds a period's summary in two forms, plain text and HTML, next to its own id, the period id it
 * belongs to and a list of type strings. The getters return the stored values without converting
 * one form into the other.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import java.util.List;

public class PeriodSummary {

  private String id;
  private String periodId;
  private String summary;
  private String summaryHtml;
  private List<String> types;

  public String getId() {
    return id;
  }

  public String getPeriodId() {
    return periodId;
  }

  public String getSummary() {
    return summary;
  }

  public String getSummaryHtml() {
    return summaryHtml;
  }

  public List<String> getTypes() {
    return types;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPeriodId(String periodId) {
    this.periodId = periodId;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setSummaryHtml(String summaryHtml) {
    this.summaryHtml = summaryHtml;
  }

  public void setTypes(List<String> types) {
    this.types = types;
  }
}
