/*
 * Holds one recommendation entry as six strings: a title, a description, an image link, a target
 * link, a relation type and an edit time. fastjson fills it from, or writes it to, a JSON object,
 * and Java serialization can also carry it.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;

public class DrareTecRecommend implements Serializable {

  /**
   * Each JSONField name repeats its field name, which keeps the JSON key fixed even if the field
   * or its getter is renamed.
   */
  @JSONField(name = "desc")
  private String desc;

  @JSONField(name = "editTime")
  private String editTime;

  @JSONField(name = "imageUrl")
  private String imageUrl;

  @JSONField(name = "relationType")
  private String relationType;

  @JSONField(name = "title")
  private String title;

  @JSONField(name = "url")
  private String url;

  public String getDesc() {
    return desc;
  }

  public String getEditTime() {
    return editTime;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getRelationType() {
    return relationType;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * The edit time is kept as the raw string from JSON and is not parsed into a date here.
   */
  public void setEditTime(String editTime) {
    this.editTime = editTime;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setRelationType(String relationType) {
    this.relationType = relationType;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
