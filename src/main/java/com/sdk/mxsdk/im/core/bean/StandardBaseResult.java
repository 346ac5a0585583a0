package com.sdk.mxsdk.im.core.bean;

/**
 * The answer of an IM core call: code 0 is success, any other code a failure described by
 * message; result is the value of a successful call that returns one.
 */
public class StandardBaseResult<T> {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
