/*
 * Base for message bodies that carry raw bytes: subclasses keep them Base64-encoded in the JSON
 * field data and convert on each get or set.
 */
package com.sdk.mxsdk.bean.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.sdk.mxsdk.im.core.util.Base64Utils;

public class MXBaseMessageData {
  @Expose
  @SerializedName("data")
  protected String data;

  /**
   * Decodes with flag 2, the same flag setData and the subclass constructors use when encoding.
   */
  public byte[] getData() {
    return Base64Utils.decode(this.data, 2);
  }

  public void setData(byte[] bytes) {
    this.data = Base64Utils.encode(bytes, 2);
  }
}
