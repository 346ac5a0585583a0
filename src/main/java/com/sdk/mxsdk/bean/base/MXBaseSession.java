package com.sdk.mxsdk.bean.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** What every conversation has: whom it is with, its kind and when it last changed. */
public class MXBaseSession {
  @Expose
  @SerializedName("to")
  private String to;

  @Expose
  @SerializedName("type")
  private int type;

  @Expose
  @SerializedName("updateTime")
  private long updateTime;

  public String getTo() {
    return this.to;
  }

  public int getType() {
    return this.type;
  }

  public long getUpdateTime() {
    return this.updateTime;
  }

  public void setTo(String to) {
    this.to = to;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }
}
