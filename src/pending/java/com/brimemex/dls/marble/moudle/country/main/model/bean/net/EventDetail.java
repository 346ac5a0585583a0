package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Location;

import app.annotations2.SerializedName2;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable detail stored under an event's "node" key.
 */
public class EventDetail implements Serializable {

  @SerializedName2(name = "desc")
  private String desc;
  /**
   * Holds ids only; Event keeps its own image list, which is not mapped from the response.
   */
  @SerializedName2(name = "imageIds")
  private List<String> imageIds;
  @SerializedName2(name = "location")
  private Location location;
  @SerializedName2(name = "time")
  private AccuracyTime time;
  @SerializedName2(name = "title")
  private String title;
  // not mapped from the server response
  private String timeStr;

  public String getDesc() {
    return desc;
  }

  public List<String> getImageIds() {
    return imageIds;
  }

  public Location getLocation() {
    return location;
  }

  public AccuracyTime getTime() {
    return time;
  }

  /**
   * timeStr has no response key, so it stays null until setTimeStr is called.
   */
  public String getTimeStr() {
    return timeStr;
  }

  public String getTitle() {
    return title;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setImageIds(List<String> imageIds) {
    this.imageIds = imageIds;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public void setTime(AccuracyTime time) {
    this.time = time;
  }

  public void setTimeStr(String timeStr) {
    this.timeStr = timeStr;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
