package com.wellevia.dfga.sdk.app.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common part of a server response: the status code under "result" (0 is success) and its
 * message.
 */
public class BaseResult {
    @Expose
    @SerializedName(value = "result")
    protected int result;

    @Expose
    @SerializedName(value = "message")
    protected String message;

    public int getStatus() {
        return this.result;
    }

    /** The same status code, as the uploaders test it. */
    public int getCode() {
        return this.result;
    }

    public String getMessage() {
        return this.message;
    }
}
