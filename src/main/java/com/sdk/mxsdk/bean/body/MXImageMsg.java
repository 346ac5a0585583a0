/*
 * Image message body that carries no inline bytes, unlike MXBaseMessageData subclasses. It holds a
 * local path plus three image variants (thumbnail, big, origin), each with a uuid, file name,
 * width and height, and the origin also carries a size. Gson maps each field to the JSON key of
 * the same name. The path-only constructor sets just the path, so the variant fields stay null or
 * 0 until setters or deserialization fill them.
 */
package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXImageMsg {
  /**
   * Big-image fields: uuid and file name are strings, and width and height are ints with no range
   * check.
   */
  @SerializedName("bigImgFileName")
  @Expose
  private String bigImgFileName;

  @SerializedName("bigImgHeight")
  @Expose
  private int bigImgHeight;

  @SerializedName("bigImgUuid")
  @Expose
  private String bigImgUuid;

  @SerializedName("bigImgWidth")
  @Expose
  private int bigImgWidth;

  /**
   * Origin-image fields follow the same pattern as the big-image group above.
   */
  @SerializedName("originImgFileName")
  @Expose
  private String originImgFileName;

  @SerializedName("originImgHeight")
  @Expose
  private int originImgHeight;

  @SerializedName("originImgUuid")
  @Expose
  private String originImgUuid;

  @SerializedName("originImgWidth")
  @Expose
  private int originImgWidth;

  /**
   * An int, so a size above Integer.MAX_VALUE cannot be stored here.
   */
  @SerializedName("originSize")
  @Expose
  private int originSize;

  /**
   * The only field the one-argument constructor sets.
   */
  @SerializedName("path")
  @Expose
  private String path;

  /**
   * Thumbnail fields follow the same uuid, file name, width, height pattern.
   */
  @SerializedName("thumbnailFileName")
  @Expose
  private String thumbnailFileName;

  @SerializedName("thumbnailHeight")
  @Expose
  private int thumbnailHeight;

  @SerializedName("thumbnailUuid")
  @Expose
  private String thumbnailUuid;

  @SerializedName("thumbnailWidth")
  @Expose
  private int thumbnailWidth;

  /**
   * Gson can use this no-arg constructor when deserializing, after which every field is null or 0
   * unless present in the JSON.
   */
  public MXImageMsg() {}

  /**
   * Leaves all thirteen other fields at null or 0, so getters such as getThumbnailUuid return null
   * until they are set.
   */
  public MXImageMsg(String path) {
    this.path = path;
  }

  public String getBigImgFileName() {
    return this.bigImgFileName;
  }

  public int getBigImgHeight() {
    return this.bigImgHeight;
  }

  public String getBigImgUuid() {
    return this.bigImgUuid;
  }

  public int getBigImgWidth() {
    return this.bigImgWidth;
  }

  public String getOriginImgFileName() {
    return this.originImgFileName;
  }

  public int getOriginImgHeight() {
    return this.originImgHeight;
  }

  public String getOriginImgUuid() {
    return this.originImgUuid;
  }

  public int getOriginImgWidth() {
    return this.originImgWidth;
  }

  public int getOriginSize() {
    return this.originSize;
  }

  public String getPath() {
    return this.path;
  }

  public String getThumbnailFileName() {
    return this.thumbnailFileName;
  }

  public int getThumbnailHeight() {
    return this.thumbnailHeight;
  }

  public String getThumbnailUuid() {
    return this.thumbnailUuid;
  }

  public int getThumbnailWidth() {
    return this.thumbnailWidth;
  }

  public void setBigImgFileName(String bigImgFileName) {
    this.bigImgFileName = bigImgFileName;
  }

  public void setBigImgHeight(int bigImgHeight) {
    this.bigImgHeight = bigImgHeight;
  }

  public void setBigImgUuid(String bigImgUuid) {
    this.bigImgUuid = bigImgUuid;
  }

  public void setBigImgWidth(int bigImgWidth) {
    this.bigImgWidth = bigImgWidth;
  }

  public void setOriginImgFileName(String originImgFileName) {
    this.originImgFileName = originImgFileName;
  }

  public void setOriginImgHeight(int originImgHeight) {
    this.originImgHeight = originImgHeight;
  }

  public void setOriginImgUuid(String originImgUuid) {
    this.originImgUuid = originImgUuid;
  }

  public void setOriginImgWidth(int originImgWidth) {
    this.originImgWidth = originImgWidth;
  }

  public void setOriginSize(int originSize) {
    this.originSize = originSize;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setThumbnailFileName(String thumbnailFileName) {
    this.thumbnailFileName = thumbnailFileName;
  }

  public void setThumbnailHeight(int thumbnailHeight) {
    this.thumbnailHeight = thumbnailHeight;
  }

  public void setThumbnailUuid(String thumbnailUuid) {
    this.thumbnailUuid = thumbnailUuid;
  }

  public void setThumbnailWidth(int thumbnailWidth) {
    this.thumbnailWidth = thumbnailWidth;
  }

  @Override
  public String toString() {
    // Prints path first, then the thumbnail, big and origin groups, ending with originSize; this
    // order differs from the field declaration order but includes all fourteen fields, so a new
    // field must be added here by hand.
    return "MXImageMsg{path='"
        + this.path
        + '\''
        + ", thumbnailUuid='"
        + this.thumbnailUuid
        + '\''
        + ", thumbnailFileName='"
        + this.thumbnailFileName
        + '\''
        + ", thumbnailWidth="
        + this.thumbnailWidth
        + ", thumbnailHeight="
        + this.thumbnailHeight
        + ", bigImgUuid='"
        + this.bigImgUuid
        + '\''
        + ", bigImgFileName='"
        + this.bigImgFileName
        + '\''
        + ", bigImgWidth="
        + this.bigImgWidth
        + ", bigImgHeight="
        + this.bigImgHeight
        + ", originImgUuid='"
        + this.originImgUuid
        + '\''
        + ", originImgFileName='"
        + this.originImgFileName
        + '\''
        + ", originImgWidth="
        + this.originImgWidth
        + ", originImgHeight="
        + this.originImgHeight
        + ", originSize="
        + this.originSize
        + '}';
  }
}
