/*
 * Holds the parameters of a paged item query: period id, language, tag, group, page and size, each
 * under a JSONField key of the same name. page and size are ints, so they hold 0 unless set.
 * ItemAttachRequestWithOutPage carries the same period, language and tag without group or paging.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemAttachRequest {

  @JSONField(name = "group")
  private String group;
  @JSONField(name = "language")
  private String language;
  @JSONField(name = "page")
  private int page;
  @JSONField(name = "periodId")
  private String periodId;
  @JSONField(name = "size")
  private int size;
  @JSONField(name = "tag")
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
