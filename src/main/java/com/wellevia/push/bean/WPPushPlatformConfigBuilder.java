package com.wellevia.push.bean;

import com.wellevia.push.control.ChannelInfoProvider;

/**
 * The vendor channels' ids and secrets, set by the app or from the server's channel config.
 */
public class WPPushPlatformConfigBuilder implements ChannelInfoProvider {
    private ClientConfig hmsConfig;
    private ClientConfig miConfig;
    private ClientConfig oppoConfig;
    private ClientConfig vivoConfig;

    public WPPushPlatformConfigBuilder setHmsPushConfig(String appId, String appSecret) {
        hmsConfig = new ClientConfig(appId, appSecret);
        return this;
    }

    public WPPushPlatformConfigBuilder setMiPushConfig(String appId, String appSecret) {
        miConfig = new ClientConfig(appId, appSecret);
        return this;
    }

    public WPPushPlatformConfigBuilder setOppoPushConfig(String appId, String appSecret) {
        oppoConfig = new ClientConfig(appId, appSecret);
        return this;
    }

    public WPPushPlatformConfigBuilder setVivoPushConfig(String appId, String appSecret) {
        vivoConfig = new ClientConfig(appId, appSecret);
        return this;
    }

    @Override
    public ClientConfig getHmsClientConfig() {
        return hmsConfig;
    }

    @Override
    public ClientConfig getXiaoMiClientConfig() {
        return miConfig;
    }

    @Override
    public ClientConfig getOppoClientConfig() {
        return oppoConfig;
    }

    @Override
    public ClientConfig getVivoClientConfig() {
        return vivoConfig;
    }
}
