package com.wellevia.push.control;

/**
 * Gives each vendor channel its app id and secret.
 */
public interface ChannelInfoProvider {

    ClientConfig getHmsClientConfig();

    ClientConfig getXiaoMiClientConfig();

    ClientConfig getOppoClientConfig();

    ClientConfig getVivoClientConfig();

    /** One vendor channel's app id and secret (the secret is the app key for xiaomi and vivo). */
    class ClientConfig {
        private final String appId;
        private final String appSecret;

        public ClientConfig(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
}
