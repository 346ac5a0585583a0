/*
 * Video message body holding a video file and a snapshot image, each with a path, uuid, file name
 * and int size, plus duration and type for the video and width and height for the snapshot. Unlike
 * MXBaseMessageData subclasses it carries no inline bytes. Gson maps each field to the JSON key of
 * the same name. The four-argument constructor fills videoPath, snapshotPath, videoType and
 * duration; the uuid, file name, size and dimension fields stay null or 0 until setters or
 * deserialization fill them.
 */
package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXVideoMsg {
  /**
   * An int with no range check; a negative value is stored as given.
   */
  @SerializedName("duration")
  @Expose
  private int duration;

  @SerializedName("snapshotFileName")
  @Expose
  private String snapshotFileName;

  @SerializedName("snapshotHeight")
  @Expose
  private int snapshotHeight;

  @SerializedName("snapshotPath")
  @Expose
  private String snapshotPath;

  /**
   * An int, so a snapshot larger than Integer.MAX_VALUE cannot be represented.
   */
  @SerializedName("snapshotSize")
  @Expose
  private int snapshotSize;

  @SerializedName("snapshotUuid")
  @Expose
  private String snapshotUuid;

  /**
   * Snapshot width and height are kept for the snapshot only; no fields hold the video's own
   * dimensions.
   */
  @SerializedName("snapshotWidth")
  @Expose
  private int snapshotWidth;

  @SerializedName("videoFileName")
  @Expose
  private String videoFileName;

  @SerializedName("videoPath")
  @Expose
  private String videoPath;

  /**
   * Also an int, with the same Integer.MAX_VALUE limit as snapshotSize.
   */
  @SerializedName("videoSize")
  @Expose
  private int videoSize;

  /**
   * Kept as a free string; no setter or constructor checks its value.
   */
  @SerializedName("videoType")
  @Expose
  private String videoType;

  @SerializedName("videoUuid")
  @Expose
  private String videoUuid;

  /**
   * Gson can use this no-arg constructor when deserializing; all fields start at null or 0.
   */
  public MXVideoMsg() {}

  /**
   * Sets four of the twelve fields; getVideoUuid, getSnapshotWidth and the other unset getters
   * return null or 0 until filled.
   */
  public MXVideoMsg(String videoPath, String snapshotPath, String videoType, int duration) {
    this.videoPath = videoPath;
    this.snapshotPath = snapshotPath;
    this.videoType = videoType;
    this.duration = duration;
  }

  public int getDuration() {
    return this.duration;
  }

  public String getSnapshotFileName() {
    return this.snapshotFileName;
  }

  public int getSnapshotHeight() {
    return this.snapshotHeight;
  }

  public String getSnapshotPath() {
    return this.snapshotPath;
  }

  public int getSnapshotSize() {
    return this.snapshotSize;
  }

  public String getSnapshotUuid() {
    return this.snapshotUuid;
  }

  public int getSnapshotWidth() {
    return this.snapshotWidth;
  }

  public String getVideoFileName() {
    return this.videoFileName;
  }

  public String getVideoPath() {
    return this.videoPath;
  }

  public int getVideoSize() {
    return this.videoSize;
  }

  public String getVideoType() {
    return this.videoType;
  }

  public String getVideoUuid() {
    return this.videoUuid;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setSnapshotFileName(String snapshotFileName) {
    this.snapshotFileName = snapshotFileName;
  }

  public void setSnapshotHeight(int snapshotHeight) {
    this.snapshotHeight = snapshotHeight;
  }

  public void setSnapshotPath(String snapshotPath) {
    this.snapshotPath = snapshotPath;
  }

  public void setSnapshotSize(int snapshotSize) {
    this.snapshotSize = snapshotSize;
  }

  public void setSnapshotUuid(String snapshotUuid) {
    this.snapshotUuid = snapshotUuid;
  }

  public void setSnapshotWidth(int snapshotWidth) {
    this.snapshotWidth = snapshotWidth;
  }

  public void setVideoFileName(String videoFileName) {
    this.videoFileName = videoFileName;
  }

  public void setVideoPath(String videoPath) {
    this.videoPath = videoPath;
  }

  public void setVideoSize(int videoSize) {
    this.videoSize = videoSize;
  }

  public void setVideoType(String videoType) {
    this.videoType = videoType;
  }

  public void setVideoUuid(String videoUuid) {
    this.videoUuid = videoUuid;
  }

  @Override
  public String toString() {
    // Prints all twelve fields, starting with the two paths and the video group, then the snapshot
    // group; the order differs from the field declaration order, so a new field must be added here
    // by hand.
    return "MXVideoMsg{videoPath='"
        + this.videoPath
        + '\''
        + ", snapshotPath='"
        + this.snapshotPath
        + '\''
        + ", videoUuid='"
        + this.videoUuid
        + '\''
        + ", videoFileName='"
        + this.videoFileName
        + '\''
        + ", videoSize="
        + this.videoSize
        + ", videoType='"
        + this.videoType
        + '\''
        + ", duration="
        + this.duration
        + ", snapshotUuid='"
        + this.snapshotUuid
        + '\''
        + ", snapshotFileName='"
        + this.snapshotFileName
        + '\''
        + ", snapshotWidth="
        + this.snapshotWidth
        + ", snapshotHeight="
        + this.snapshotHeight
        + ", snapshotSize="
        + this.snapshotSize
        + '}';
  }
}
