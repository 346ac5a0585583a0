package com.wellevia.push.message;

/**
 * A push message as a vendor channel delivers it: its id, the app it is for, the app's own
 * payload (ext, JSON) and the SDK's payload (extSdk).
 */
public class WPMessage {
    private final String msgId;
    private final String title;
    private final String content;
    private final String appId;
    private final String ext;
    private final String extSdk;

    private WPMessage(WPMessageBuilder builder) {
        msgId = builder.msgId;
        title = builder.title;
        content = builder.content;
        appId = builder.appId;
        ext = builder.ext;
        extSdk = builder.extSdk;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAppId() {
        return appId;
    }

    public String getExt() {
        return ext;
    }

    public String getExtSdk() {
        return extSdk;
    }

    @Override
    public String toString() {
        return "WPMessage{msgId=" + msgId + ", title=" + title + ", appId=" + appId + ", ext=" + ext + ", extSdk=" + extSdk + "}";
    }

    public static class WPMessageBuilder {
        private String msgId;
        private String title;
        private String content;
        private String appId;
        private String ext;
        private String extSdk;

        public WPMessageBuilder setMsgId(String msgId) {
            this.msgId = msgId;
            return this;
        }

        public WPMessageBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public WPMessageBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public WPMessageBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WPMessageBuilder setExt(String ext) {
            this.ext = ext;
            return this;
        }

        public WPMessageBuilder setExtSdk(String extSdk) {
            this.extSdk = extSdk;
            return this;
        }

        public WPMessage build() {
            return new WPMessage(this);
        }
    }
}
