/*
 * Plain Gson data holder for a group record: a gid string and two long time values, each read and
 * written only through its getter and setter, with no checks on the values.
 */
package com.sdk.mxsdk.bean.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXBaseGroup {
  @Expose
  @SerializedName("createTime")
  private long createTime;

  @Expose
  @SerializedName("gid")
  private String gid;

  @Expose
  @SerializedName("updateTime")
  private long updateTime;

  public long getCreateTime() {
    return this.createTime;
  }

  public String getGid() {
    return this.gid;
  }

  public long getUpdateTime() {
    return this.updateTime;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setGid(String gid) {
    this.gid = gid;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }
}
