package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import app.annotations2.SerializedName2;

/**
 * Has the same keys as ItemAttachRequest minus group, page and size, so those fields are never
 * sent.
 */
public class ItemAttachRequestWithOutPage {

  @SerializedName2(name = "language")
  private String language;
  @SerializedName2(name = "periodId")
  private String periodId;
  @SerializedName2(name = "tag")
  private String tag;


  public String getLanguage() {
    return language;
  }

  public String getPeriodId() {
    return periodId;
  }

  public String getTag() {
    return tag;
  }


  public void setLanguage(String language) {
    this.language = language;
  }

  public void setPeriodId(String periodId) {
    this.periodId = periodId;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }
}
