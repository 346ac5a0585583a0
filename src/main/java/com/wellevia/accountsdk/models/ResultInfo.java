/*
 * Mutable holder for a result code, a message and a payload string. The fields stay zero or null
 * until their setters are called.
 */
package com.wellevia.accountsdk.models;

public class ResultInfo {
    // result code
    private int code;
    // result message
    private String message;
    // payload
    private String payload;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
