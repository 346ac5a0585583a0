/*
 * Error codes exposed to SDK callers, each pairing a negative number from -100 to -103 with a
 * Chinese message; the bind handlers pass LOGIN_USER_CANCEL and BIND_ERROR to listeners.
 */
package com.wellevia.accountsdk.ui;

/**
 * 对外错误码信息枚举类
 */
public enum ErrorCode2 {

    /**
     * SDK未初始化
     */
    SDK_NOT_INIT(-100, "SDK未初始化"),

    /**
     * 用户主动取消登录
     */
    LOGIN_USER_CANCEL(-101, "用户取消"),

    /**
     * 用户传入的参数错误
     */
    PARAMS_ERROR(-102, "传入参数不合法"),

    /**
     * 当前账号强制绑定手机号，未绑定返回
     */
    BIND_ERROR(-103,"强制绑定手机号，未绑定返回");

    private int code;

    private String message;

    ErrorCode2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
