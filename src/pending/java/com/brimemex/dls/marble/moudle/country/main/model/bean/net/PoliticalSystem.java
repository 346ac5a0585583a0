package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;

import app.annotations2.SerializedName2;

import java.util.List;

/**
 * One entry of a regime's "politicalSystems" list; text is a list of strings, not a single string.
 */
public class PoliticalSystem {

  @SerializedName2(name = "key")
  private String key;
  @SerializedName2(name = "text")
  private List<String> text;
  @SerializedName2(name = "time")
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
