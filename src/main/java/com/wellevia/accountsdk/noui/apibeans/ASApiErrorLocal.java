/*
 * Lists errors raised inside the SDK itself, each pairing a negative code with a Chinese message.
 * Codes are grouped by range: -100s for local and network failures, -200 to -300 for third-party
 * login, -9000s for bad parameters, and -10000 as the catch-all.
 */
package com.wellevia.accountsdk.noui.apibeans;

/**
 * 功能：由SDK产生的错误枚举类
 */
public enum ASApiErrorLocal {
    /**
     * 本地错误
     */
    SDK_NOT_INIT(-100, "SDK未初始化"),
    NET_ERROR(-101, "网络错误"),
    SERVER_ERROR(-102, "服务器错误"),
    CONNECT_TIMEOUT(-103, "连接超时"),

    /**
     * 第三方相关错误
     */
    THIRD_PARTY_AUTH_ERROR(-200, "三方授权失败"),
    /**
     * Each vendor has its own block, with x01 for not installed and x02 for a missing app ID:
     * -201/-202, -251/-252, -271/-272, -291/-292.
     */
    THIRD_PARTY_WX_UNINSTALL(-201, "微信未安装"),
    THIRD_PARTY_WX_MISSING_CONFIG(-202, "微信APPID未配置"),
    THIRD_PARTY_QQ_UNINSTALL(-251, "QQ未安装"),
    THIRD_PARTY_QQ_MISSING_CONFIG(-252, "QQAPPID未配置"),
    THIRD_PARTY_HUAWEI_UNINSTALL(-271, "华为未安装"),
    THIRD_PARTY_HUAWEI_MISSING_CONFIG(-272, "华为APPID未配置"),
    THIRD_PARTY_XIAOMI_UNINSTALL(-291, "小米未安装"),
    THIRD_PARTY_XIAOMI_MISSING_CONFIG(-292, "小米APPID未配置"),
    THIRD_PARTY_MOBILE_QUICK_MISSING_CONFIG(-300, "一键登录未配置"),

    /**
     * 传参错误
     */
    PARAMS_ERROR(-9000, "参数错误"),
    PARAMS_ERROR_MOBILE_NULL(-9001, "手机号为空"),
    PARAMS_ERROR_PASSWORD_NULL(-9002, "密码为空"),
    PARAMS_ERROR_SMSCODE_NULL(-9003, "验证码为空"),
    PARAMS_ERROR_TICKET_NULL(-9004, "ticket为空"),
    PARAMS_ERROR_TOKEN_NULL(-9005, "token为空"),

    OTHER_ERROR(-10000, "其他错误");

    private int code;
    private String msg;

    ASApiErrorLocal(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Each enum constant is a single shared instance, so a setter call changes the code or message
     * for every user of that constant for the rest of the process.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
