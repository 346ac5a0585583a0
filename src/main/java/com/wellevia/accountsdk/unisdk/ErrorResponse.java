/*
 * Gson-mapped error body holding a single errorCode string, readable only through its getter.
 */
package com.wellevia.accountsdk.unisdk;

import com.google.gson.annotations.SerializedName;

/**
 * 错误的返回格式
 */
public class ErrorResponse {
    @SerializedName("errorCode")
    private String errorCode;

    public ErrorResponse() {
    }

    public String getErrorCode() {
        return errorCode;
    }
}
