// Stand-in for the Huawei HMS SDK, which no registry serves: only the members this app calls. HMS Core is not
// present here, so its calls fail the way they do on a device without it.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String messageId;
    private final String data;

    public RemoteMessage(String messageId, String data) {
        this.messageId = messageId;
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getData() {
        return data;
    }
}
