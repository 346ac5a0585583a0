/*
 * Voice message body that extends MXBaseMessageData, so the audio bytes travel Base64-encoded in
 * data next to a duration, local path, attached text and file metadata. The four-argument
 * constructor fills duration, data, path and attachText; uuid, fileName and size stay null or 0
 * until set.
 */
package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.sdk.mxsdk.bean.base.MXBaseMessageData;
import com.sdk.mxsdk.im.core.util.Base64Utils;

import java.util.Arrays;

public class MXSoundMsg extends MXBaseMessageData {
  @SerializedName("attachText")
  @Expose
  private String attachText;

  @SerializedName("duration")
  @Expose
  private int duration;

  @SerializedName("fileName")
  @Expose
  private String fileName;

  @SerializedName("path")
  @Expose
  private String path;

  /**
   * Stored as an int, so values above Integer.MAX_VALUE cannot be held.
   */
  @SerializedName("size")
  @Expose
  private int size;

  @SerializedName("uuid")
  @Expose
  private String uuid;

  public MXSoundMsg() {}

  /**
   * Encodes the bytes with flag 2, matching getData, instead of calling setData.
   */
  public MXSoundMsg(int duration, byte[] bytes, String path, String attachText) {
    this.duration = duration;
    this.data = Base64Utils.encode(bytes, 2);
    this.path = path;
    this.attachText = attachText;
  }

  public String getAttachText() {
    return this.attachText;
  }

  public int getDuration() {
    return this.duration;
  }

  public String getFileName() {
    return this.fileName;
  }

  public String getPath() {
    return this.path;
  }

  public int getSize() {
    return this.size;
  }

  public String getUuid() {
    return this.uuid;
  }

  public void setAttachText(String attachText) {
    this.attachText = attachText;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  @Override
  public String toString() {
    // Decodes data on each call and lists the bytes, so output length grows with the audio
    // payload; the other six fields are printed as stored.
    return "MXSoundMsg{duration="
        + this.duration
        + ", data="
        + Arrays.toString(getData())
        + ", path='"
        + this.path
        + '\''
        + ", uuid='"
        + this.uuid
        + '\''
        + ", fileName='"
        + this.fileName
        + '\''
        + ", size="
        + this.size
        + ", attachText='"
        + this.attachText
        + '\''
        + '}';
  }
}
