/*
 * Adapts an event id and its EventDetail to MapItem and GeometryContainer. The geometry comes from
 * the detail's location, and the unique id is the event id. Images are attached separately through
 * setImages.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.moudle.media.image.model.bean.SingleImageInfo;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import app.annotation.MapItem;
import com.alibaba.fastjson.annotation.JSONField;
import geometry.GeometryContainer;

import java.io.Serializable;
import java.util.List;

public class Event extends MapItem implements Serializable, GeometryContainer {

  @JSONField(name = "id")
  private String id;
  @JSONField(name = "node")
  private EventDetail eventDetail;
  // not mapped from the server response
  private List<SingleImageInfo> images;

  public EventDetail getEventDetail() {
    return eventDetail;
  }

  @Override
  public List<Geometry> getGeometryList() {
    // Any exception along the chain, such as a NullPointerException from a null detail or
    // location, yields null instead of a list.
    try {
      return eventDetail.getLocation().getGeometry();
    } catch (Exception e) {
      return null;
    }
  }

  public String getId() {
    return id;
  }

  public List<SingleImageInfo> getImages() {
    return images;
  }

  @Override
  public String getUniqueId() {
    return id;
  }

  public void setEventDetail(EventDetail eventDetail) {
    this.eventDetail = eventDetail;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImages(List<SingleImageInfo> images) {
    this.images = images;
  }

  @Override
  public MapPoint getPositionDirect() {
    // No direct point is given; position data is reached only through getGeometryList.
    return null;
  }
}
