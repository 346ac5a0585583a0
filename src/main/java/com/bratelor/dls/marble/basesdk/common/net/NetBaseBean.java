/*
 * Holds the code, data and message of a JSON response envelope, which fastjson maps through the
 * annotated field names; success means a code of exactly 200.
 */
package com.bratelor.dls.marble.basesdk.common.net;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 网络请求基础类,封装基础操作
 */
public class NetBaseBean<T> {

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "data")
    public T data;
    @JSONField(name = "message")
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 请求失败时抛出 ApiException
     */
    public T getData() {
        // Callers get the payload only on success; any other code, including 0 from a missing
        // field, throws ApiException carrying that code and the server message.
        if (!isOk())
            throw new ApiException(code, message);
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isOk() {
        return 200 == code;
    }
}
