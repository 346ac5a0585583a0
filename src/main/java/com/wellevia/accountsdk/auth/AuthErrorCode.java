/*
 * Fixed failure codes and Chinese messages that AuthManager copies into a ResultInfo when a
 * sign-in cannot start, such as a missing config or app.
 */
package com.wellevia.accountsdk.auth;

public enum AuthErrorCode {
    
    AUTH_CANCEL(600000, "取消授权"),
    UNSUPPORTED(600001, "不支持的授权类型"),
    NOT_INSTALLED(600002, "未安装应用"),
    MISSING_MEDIA_CONFIG(600003, "缺少渠道配置");

    private final int code;
    private final String message;

    AuthErrorCode(int code, String message) {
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
