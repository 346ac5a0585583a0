// Stand-in for the JPush SDK (cn.jpush), which no registry serves: only the members this app calls. No push
// service runs here.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;
    public String contentType;
    public String title;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
