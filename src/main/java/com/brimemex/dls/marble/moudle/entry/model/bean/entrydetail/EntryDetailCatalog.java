/*
 * Carries three strings that fastjson reads from or writes to JSON. @JSONField binds each field to
 * a fixed lowercase key such as domid, so renaming a Java field does not change the JSON key.
 */
package com.brimemex.dls.marble.moudle.entry.model.bean.entrydetail;

import com.alibaba.fastjson.annotation.JSONField;

public class EntryDetailCatalog {
  @JSONField(name = "domid")
  private String domId;
  @JSONField(name = "tagname")
  private String tagName;
  @JSONField(name = "text")
  private String text;

  public String getDomId() {
    return domId;
  }

  public String getTagName() {
    return tagName;
  }

  public String getText() {
    return text;
  }

  public void setDomId(String domId) {
    this.domId = domId;
  }

  public void setTagName(String tagName) {
    this.tagName = tagName;
  }

  public void setText(String text) {
    this.text = text;
  }
}
