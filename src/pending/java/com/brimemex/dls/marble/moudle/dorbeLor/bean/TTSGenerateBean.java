package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import app.annotations2.SerializedName2;

/**
 * Speech request. bizId is a String here but an int in TTSGenerateResult, so matching a reply to
 * its request needs a conversion.
 */
public class TTSGenerateBean {
  @SerializedName2(name = "bizId")
  private String bizId;
  @SerializedName2(name = "bizType")
  private int bizType;
  /**
   * speechRate and volume default to 0 when not set, and nothing here bounds them.
   */
  @SerializedName2(name = "speechRate")
  private int speechRate;
  @SerializedName2(name = "text")
  private String text;
  @SerializedName2(name = "voice")
  private String voice;
  @SerializedName2(name = "volume")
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
