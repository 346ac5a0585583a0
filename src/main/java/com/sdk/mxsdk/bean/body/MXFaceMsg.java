/*
 * Face message body holding an int index plus a byte payload inherited from MXBaseMessageData. The
 * payload is stored Base64-encoded with flag 2, matching the decode in getData.
 */
package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.sdk.mxsdk.bean.base.MXBaseMessageData;
import com.sdk.mxsdk.im.core.util.Base64Utils;

import java.util.Arrays;

public class MXFaceMsg extends MXBaseMessageData {
  @Expose
  @SerializedName("index")
  private int index;

  public MXFaceMsg() {}

  /**
   * Encodes the bytes itself rather than calling setData; both use flag 2, so either route yields
   * the same stored string.
   */
  public MXFaceMsg(int index, byte[] bytes) {
    this.index = index;
    this.data = Base64Utils.encode(bytes, 2);
  }

  public int getIndex() {
    return this.index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  @Override
  public String toString() {
    // Decodes data again for printing, so the output lists the payload byte by byte.
    return "MXFaceMsg{index=" + this.index + ", data=" + Arrays.toString(getData()) + '}';
  }
}
