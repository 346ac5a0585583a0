/*
 * Describes one news audio item, which fastjson binds from JSON; the annotated fields take the
 * audioId, audioType and hasBought keys, and the accessors only store and return them.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class NewsAudioInfo {
  @JSONField(name = "audioId")
  private String audioId;
  @JSONField(name = "audioType")
  private int audioType;
  /**
   * Reads false when the key is absent.
   */
  @JSONField(name = "hasBought")
  private boolean hasBought;

  public String getAudioId() {
    return audioId;
  }

  public int getAudioType() {
    return audioType;
  }

  public boolean isHasBought() {
    return hasBought;
  }

  public void setAudioId(String audioId) {
    this.audioId = audioId;
  }

  public void setAudioType(int audioType) {
    this.audioType = audioType;
  }

  public void setHasBought(boolean hasBought) {
    this.hasBought = hasBought;
  }
}
