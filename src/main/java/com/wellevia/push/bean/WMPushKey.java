package com.wellevia.push.bean;

/**
 * The push app that the server maps the app's key to.
 */
public class WMPushKey {
    public String appId;
    public String appKey;
}
