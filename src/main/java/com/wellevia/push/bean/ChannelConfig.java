package com.wellevia.push.bean;

/**
 * The vendor channels' ids and secrets from the server: one pair for the device's channel and a
 * separate pair for xiaomi.
 */
public class ChannelConfig {
    private SecretPair channelSecretPair;
    private SecretPair xiaomiSecretPair;

    public SecretPair getChannelSecretPair() {
        return channelSecretPair;
    }

    public SecretPair getXiaomiSecretPair() {
        return xiaomiSecretPair;
    }

    public static class SecretPair {
        public String channelAppId;
        public String channelSecret;
    }
}
