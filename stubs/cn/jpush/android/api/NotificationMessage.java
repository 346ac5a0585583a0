// Stand-in for the JPush SDK (cn.jpush), which no registry serves: only the members this app calls. No push
// service runs here.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", notificationId=" + notificationId + ", title="
                + notificationTitle + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
