/*
 * Holds the content of one event: title, description, time, location and the ids of its images.
 * timeStr is not read from the response and stays null until setTimeStr is called; getTimeStr
 * returns it as is and never derives it from time.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Location;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class EventDetail implements Serializable {

  @JSONField(name = "desc")
  private String desc;
  @JSONField(name = "imageIds")
  private List<String> imageIds;
  /**
   * Event.getGeometryList reads its geometry from this location, so a null location makes that
   * call return null.
   */
  @JSONField(name = "location")
  private Location location;
  @JSONField(name = "time")
  private AccuracyTime time;
  @JSONField(name = "title")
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
