/*
 * Carries a language, a period id and a tag, each under the JSONField key of the same name; all
 * three stay null until their setters are called.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.alibaba.fastjson.annotation.JSONField;

public class CountryOtherParam {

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
