package com.brimemex.dls.marble.moudle.entry.model.bean;

import app.annotations2.SerializedName2;

/**
 * Pairs an id with its content. info is null until set.
 */
public class EntrySingleInfo {
  @SerializedName2(name = "id")
  private String id;
  @SerializedName2(name = "info")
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
