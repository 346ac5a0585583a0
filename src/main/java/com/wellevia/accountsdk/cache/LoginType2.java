/*
 * Lists the login methods with codes 1 to 13 and a Chinese label each. Only the code can be read,
 * through getCode; the label is stored but has no accessor.
 */
package com.wellevia.accountsdk.cache;

public enum  LoginType2 {
    SMS(1, "短信登录"),
    PASSWORD(2, "密码登录"),
    WXSP(3, "微信小程序登录"),
    MOBILE_QUICK(4, "手机一键登录"),
    WECHAT(5, "微信三方登录"),
    APPLE(6, "苹果三方登录"),
    WEIBO(7, "微博三方登录"),
    QQ(8, "QQ三方登录"),
    REG(9, "注册后登录"),

    SSO(10, "网页SSO登录"),
    VISITOR(11, "游客登录"),
    HUAWEI(12, "华为登录"),
    XIAOMI(13, "小米登录");

    private final int code;
    private final String label;

    LoginType2(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public final int getCode() {
        return code;
    }
}
