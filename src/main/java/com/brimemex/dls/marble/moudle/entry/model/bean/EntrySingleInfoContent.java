/*
 * Holds the content of one info item: a key, a hash string, an untyped table, text lines, an
 * optional Time and a type string. Every field is taken as decoded, without validation or
 * conversion.
 */
package com.brimemex.dls.marble.moudle.entry.model.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class EntrySingleInfoContent {
  @JSONField(name = "key")
  private String key;
  @JSONField(name = "murmurHash")
  private String murmurHash;
  /**
   * The table stays a raw fastjson JSONArray, so the structure of its elements is not checked
   * during parsing; readers must inspect each element themselves.
   */
  @JSONField(name = "table")
  private JSONArray table;
  /**
   * text is a list of strings and is null, not empty, when the key is missing.
   */
  @JSONField(name = "text")
  private List<String> text;
  @JSONField(name = "time")
  private Time time;
  @JSONField(name = "type")
  private String type;

  public String getKey() {
    return key;
  }

  public String getMurmurHash() {
    return murmurHash;
  }

  public JSONArray getTable() {
    return table;
  }

  public List<String> getText() {
    return text;
  }

  public Time getTime() {
    return time;
  }

  public String getType() {
    return type;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setMurmurHash(String murmurHash) {
    this.murmurHash = murmurHash;
  }

  public void setTable(JSONArray table) {
    this.table = table;
  }

  public void setText(List<String> text) {
    this.text = text;
  }

  public void setTime(Time time) {
    this.time = time;
  }

  public void setType(String type) {
    this.type = type;
  }

}
