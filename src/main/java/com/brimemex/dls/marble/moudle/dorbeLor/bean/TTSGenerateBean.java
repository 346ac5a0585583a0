/*
 * Holds the parameters of a text-to-speech generation request as fastjson maps them: a business id
 * and type, the text, a voice name, a speech rate and a volume. Each one is bound to the JSON key
 * of the same name, and the accessors only store and return the values.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TTSGenerateBean {
  @JSONField(name = "bizId")
  private String bizId;
  @JSONField(name = "bizType")
  private int bizType;
  /**
   * speechRate and volume are ints that default to 0 when not set, and no range is enforced here.
   */
  @JSONField(name = "speechRate")
  private int speechRate;
  @JSONField(name = "text")
  private String text;
  @JSONField(name = "voice")
  private String voice;
  @JSONField(name = "volume")
  private int volume;

  public String getBizId() {
    return bizId;
  }

  public int getBizType() {
    return bizType;
  }

  public int getSpeechRate() {
    return speechRate;
  }

  public String getText() {
    return text;
  }

  public String getVoice() {
    return voice;
  }

  public int getVolume() {
    return volume;
  }

  public void setBizId(String bizId) {
    this.bizId = bizId;
  }

  public void setBizType(int bizType) {
    this.bizType = bizType;
  }

  public void setSpeechRate(int speechRate) {
    this.speechRate = speechRate;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setVoice(String voice) {
    this.voice = voice;
  }

  public void setVolume(int volume) {
    this.volume = volume;
  }
}
