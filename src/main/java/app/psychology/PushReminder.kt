/*
 * Decides whether to prompt the user to turn notifications on: only when they are off and more
 * than seven days have passed since lastNotifyTime.
 */
package app.psychology

import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.moudle.psychology.vm.PsychologyVmCallback
import com.brimemex.dls.marble.moudle.psychology.vm.PsychologyVmUtils
import com.brimemex.dls.marble.moudle.psychology.vm.longPref
import androidx.core.app.NotificationManagerCompat as NotificationStatus
import java.util.concurrent.TimeUnit

class PushReminder : PsychologyVmCallback {

    /**
     * It defaults to 0, so the reminder is due until a time is stored; shouldRemind does not
     * update it.
     */
    var lastNotifyTime: Long by longPref(0L, "lastNotifyTime")

    override fun onRetry() {
        PsychologyVmUtils.showTitle(this)
    }

    override fun getTitle() = "push"

    fun isReminderDue(): Boolean {
        // The gap must be strictly more than 604,800,000 ms, so exactly seven days is not yet due.
        return System.currentTimeMillis() - lastNotifyTime > TimeUnit.DAYS.toMillis(7)
    }

    fun shouldRemind() = !NotificationStatus.from(MyApplication.getContext()).areNotificationsEnabled() && isReminderDue()
}
