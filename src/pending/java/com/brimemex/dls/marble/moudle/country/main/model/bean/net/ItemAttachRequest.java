package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import app.annotations2.SerializedName2;

/**
 * Paged request body with group and tag filters, written under the annotated keys.
 */
public class ItemAttachRequest {

  @SerializedName2(name = "group")
  private String group;
  @SerializedName2(name = "language")
  private String language;
  /**
   * Neither page nor size is checked here; whatever values are set get sent.
   */
  @SerializedName2(name = "page")
  private int page;
  @SerializedName2(name = "periodId")
  private String periodId;
  @SerializedName2(name = "size")
  private int size;
  @SerializedName2(name = "tag")
  private String tag;

  public String getGroup() {
    return group;
  }

  public String getLanguage() {
    return language;
  }

  public int getPage() {
    return page;
  }

  public String getPeriodId() {
    return periodId;
  }

  public int getSize() {
    return size;
  }

  public String getTag() {
    return tag;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public void setPeriodId(String periodId) {
    this.periodId = periodId;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }
}
