package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets the app post notifications, as the system reports it at the time of the
 * call.
 */
class NotificationStatus private constructor(private val context: Context) {

    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    companion object {
        @JvmStatic
        fun from(context: Context): NotificationStatus = NotificationStatus(context.applicationContext)
    }
}
