/*
 * Describes an item and adapts it to MapItem: the unique id is itemId, the icon URL is
 * picResponse, and the geometry comes from the node's location. Items arrive grouped inside
 * ItemAttachGroup, and order and orderInGroup are plain ints that stay 0 when never set.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import android.text.TextUtils;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import app.annotation.MapItem;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Item extends MapItem {

  @JSONField(name = "itemId")
  private String itemId;
  @JSONField(name = "name")
  private String name;
  @JSONField(name = "node")
  private TimeLoc node;
  @JSONField(name = "order")
  private int order;
  @JSONField(name = "orderInGroup")
  private int orderInGroup;
  @JSONField(name = "picResponse")
  private String picResponse;
  @JSONField(name = "reason")
  private String reason;
  @JSONField(name = "showName")
  private String showName;
  @JSONField(name = "type")
  private List<String> type;

  @Override
  public List<Geometry> getGeometryList() {
    // A null node or location throws inside the chain; the catch turns any such exception into a
    // null result.
    try {
      return node.getLocation().getGeometry();
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * The icon is the picResponse string itself, returned unchanged.
   */
  @Override
  public String getIconUrl() {
    return picResponse;
  }

  public String getItemId() {
    return itemId;
  }

  public String getName() {
    return name;
  }

  public TimeLoc getNode() {
    return node;
  }

  public int getOrder() {
    return order;
  }

  public int getOrderInGroup() {
    return orderInGroup;
  }

  public String getPicResponse() {
    return picResponse;
  }

  public String getReason() {
    return reason;
  }

  public String getShowName() {
    // TextUtils.isEmpty treats null and the empty string alike, so either falls back to name; for
    // example, showName "" with name "Rome" returns "Rome".
    if (TextUtils.isEmpty(showName)) {
      return name;
    }
    return showName;
  }

  public List<String> getType() {
    return type;
  }

  @Override
  public String getUniqueId() {
    return itemId;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNode(TimeLoc node) {
    this.node = node;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setOrderInGroup(int orderInGroup) {
    this.orderInGroup = orderInGroup;
  }

  public void setPicResponse(String picResponse) {
    this.picResponse = picResponse;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setShowName(String showName) {
    this.showName = showName;
  }

  public void setType(List<String> type) {
    this.type = type;
  }

  @Override
  public MapPoint getPositionDirect() {
    // No direct point is given; position data for this item is reached only through
    // getGeometryList.
    return null;
  }
}
