package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The body of a text message. */
public class MXTextMsg {
  @SerializedName("text")
  @Expose
  private String text;

  public String getText() {
    return this.text;
  }

  public void setText(String text) {
    this.text = text;
  }
}
