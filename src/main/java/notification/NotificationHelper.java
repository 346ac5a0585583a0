/*
 * Creates platform notification builders for a given channel id; the two-argument constructor
 * needs API level 26 or later.
 */
package notification;

import android.app.Notification;
import android.content.Context;

public final class NotificationHelper {

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

}
