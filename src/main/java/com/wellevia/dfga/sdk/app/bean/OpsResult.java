/*
 * Response model that adds a Config2, parsed from the JSON data key, to the result and message
 * inherited from BaseResult.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpsResult extends BaseResult{
    @Expose
    @SerializedName(value = "data")
    protected Config2 config;

    public OpsResult() {
    }

    /**
     * Returns null when the response has no data key.
     */
    public Config2 getConfig() {
        return this.config;
    }

    @Override
    public String toString() {
        return "OpsResult{" + "result=" + this.result + ", message='" + this.message + '\'' + ", data=" + this.config + '}';
    }
}
