package com.wellevia.dfga.sdk.app.manager.third;

/**
 * How the user signed in, for the login event.
 */
public enum LoginType {
    QQ,
    WEIXIN,
    APPLE,
    SINA,
    OTHER
}
