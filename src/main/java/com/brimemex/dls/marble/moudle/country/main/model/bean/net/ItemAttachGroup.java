/*
 * Groups items under a group name with an order read from the response, plus two fields with no
 * response key: a tag and a visibility flag.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ItemAttachGroup {

  @JSONField(name = "group")
  private String group;
  @JSONField(name = "itemAttach")
  private List<Item> itemAttach;
  @JSONField(name = "order")
  private int order;
  /**
   * tag and isToShow carry no JSONField key. isToShow starts true, and only setToShow changes it.
   */
  private String tag;
  private boolean isToShow = true;

  public String getGroup() {
    return group;
  }

  public List<Item> getItemAttach() {
    return itemAttach;
  }

  public int getOrder() {
    return order;
  }

  public String getTag() {
    return tag;
  }

  public boolean isToShow() {
    return isToShow;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public void setItemAttach(List<Item> itemAttach) {
    this.itemAttach = itemAttach;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setToShow(boolean toShow) {
    isToShow = toShow;
  }
}
