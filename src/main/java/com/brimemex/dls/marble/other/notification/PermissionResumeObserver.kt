/*
 * Each time the host activity resumes, checks whether notifications are now enabled; if so, it
 * unregisters itself and dismisses the dialog. The dialog's dismiss listener removes it again,
 * which does no harm.
 */
package com.brimemex.dls.marble.other.notification

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.app.NotificationManagerCompat as NotificationStatus

class PermissionResumeObserver(
    private val activity: FragmentActivity,
    private val dialog: NotificationPermissionDialog
) : DefaultLifecycleObserver {

    // 回到页面时若通知已开启，则关闭对话框
    override fun onResume(owner: LifecycleOwner) {
        if (NotificationStatus.from(activity).areNotificationsEnabled()) {
            activity.lifecycle.removeObserver(this)
            dialog.dismiss()
        }
    }
}
