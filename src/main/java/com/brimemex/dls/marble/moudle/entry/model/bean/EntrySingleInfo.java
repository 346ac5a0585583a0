/*
 * Pairs an id string with one EntrySingleInfoContent; EntryIntro's infos list decodes into these
 * objects, and both fields are null when the key is absent.
 */
package com.brimemex.dls.marble.moudle.entry.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class EntrySingleInfo {
  @JSONField(name = "id")
  private String id;
  @JSONField(name = "info")
  private EntrySingleInfoContent info;

  public String getId() {
    return id;
  }

  public EntrySingleInfoContent getInfo() {
    return info;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInfo(EntrySingleInfoContent info) {
    this.info = info;
  }

}
