// Stand-in for the OPPO (HeyTap) push SDK, which no registry serves: only the members this app calls. The
// HeyTap push service is not present here, so the device reports no support.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String messageID;
    private String title;
    private String content;

    public String getMessageID() { return messageID; }
    public void setMessageID(String messageID) { this.messageID = messageID; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    @Override
    public String toString() {
        return "DataMessage{messageID=" + messageID + ", title=" + title + ", content=" + content + "}";
    }
}
