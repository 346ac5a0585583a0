package com.wellevia.accountsdk.network.httpbeans;

/**
 * The account server's reply envelope: code 0 is success, result holds the payload.
 */
public class BaseHttpResult<T> {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
