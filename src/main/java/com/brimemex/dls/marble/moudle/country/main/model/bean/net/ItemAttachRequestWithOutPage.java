/*
 * Holds the same language, period id and tag keys as ItemAttachRequest but has no group, page or
 * size fields; each value stays null until its setter is called.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemAttachRequestWithOutPage {

  @JSONField(name = "language")
  private String language;
  @JSONField(name = "periodId")
  private String periodId;
  @JSONField(name = "tag")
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
