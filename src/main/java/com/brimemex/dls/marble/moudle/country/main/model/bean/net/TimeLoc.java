/*
 * Holds the time and place of an event or item: a description, image ids, a location, model ids,
 * an extra map, a hash value, an AccuracyTime and a title. getTitle is the only method with logic,
 * and it writes back to the title field.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Location;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TimeLoc implements Serializable {

  @JSONField(name = "desc")
  private String desc;
  /**
   * A raw Map, so its keys and values are untyped Objects.
   */
  @JSONField(name = "extra")
  private Map extra;
  @JSONField(name = "imageIds")
  private List<String> imageIds;
  @JSONField(name = "location")
  private Location location;
  @JSONField(name = "models")
  private List<String> models;
  @JSONField(name = "murmurHash")
  private Long murmurHash;
  @JSONField(name = "time")
  private AccuracyTime time;
  @JSONField(name = "title")
  private String title;

  public String getDesc() {
    return desc;
  }

  public Map getExtra() {
    return extra;
  }

  public List<String> getImageIds() {
    return imageIds;
  }

  public Location getLocation() {
    return location;
  }

  public List<String> getModels() {
    return models;
  }

  public Long getMurmurHash() {
    return murmurHash;
  }

  public AccuracyTime getTime() {
    return time;
  }

  public String getTitle() {
    // build and cache a title from the time period and location when none was given
    if (title == null || title.length() == 0) {
      // A null title and an empty title both trigger the rebuild, so setTitle(null) or
      // setTitle("") makes the next call rebuild it.
      String timeStr = AHDatePeriod.with(time).formatYearPeriod(true, false);
      // With no location, the text is the time string plus a trailing space. Because the result is
      // stored, later setTime or setLocation calls leave a title that is already built unchanged.
      title = timeStr + " " + (location != null ? location.getDesc() : "");
    }
    return title;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setExtra(Map extra) {
    this.extra = extra;
  }

  public void setImageIds(List<String> imageIds) {
    this.imageIds = imageIds;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public void setModels(List<String> models) {
    this.models = models;
  }

  public void setMurmurHash(Long murmurHash) {
    this.murmurHash = murmurHash;
  }

  public void setTime(AccuracyTime time) {
    this.time = time;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
