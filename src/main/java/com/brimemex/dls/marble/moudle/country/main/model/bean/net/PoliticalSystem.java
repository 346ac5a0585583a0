/*
 * Pairs a key with a list of text lines and the AccuracyTime they apply to; Regime holds a list of
 * these under politicalSystems.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PoliticalSystem {

  @JSONField(name = "key")
  private String key;
  /**
   * A list, so one key can carry several lines of text.
   */
  @JSONField(name = "text")
  private List<String> text;
  @JSONField(name = "time")
  private AccuracyTime time;

  public String getKey() {
    return key;
  }

  public List<String> getText() {
    return text;
  }

  public AccuracyTime getTime() {
    return time;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setText(List<String> text) {
    this.text = text;
  }

  public void setTime(AccuracyTime time) {
    this.time = time;
  }
}
