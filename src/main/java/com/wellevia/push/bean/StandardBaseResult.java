package com.wellevia.push.bean;

/**
 * The push server's answer: code 0 is success, msg tells why otherwise, data is the payload.
 */
public class StandardBaseResult<T> {
    public int code = -1;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}
