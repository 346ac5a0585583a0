/*
 * Shows the notification-permission dialog after a publish event arrives on the EventBus main
 * thread, waiting 500 ms in a coroutine on the main dispatcher first. Each PublishEvent object
 * maps to the dialog type of the same kind.
 */
package com.brimemex.dls.marble.event

import androidx.annotation.Keep
import com.brimemex.dls.marble.other.notification.NotificationPermissionDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Keep
object CommentEventReceiver {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onComment(event: PublishEvent) {
        // A new CoroutineScope is made per event and not kept, so nothing here can cancel the
        // delayed dialog. The when is exhaustive because PublishEvent is sealed.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            when (event) {
                PublishEvent.CommentPublish -> {
                    NotificationPermissionDialog.createInContext(
                        type = NotificationPermissionDialog.DialogType.COMMENT_PUBLISH
                    )
                }
                PublishEvent.InvitationPublish -> {
                    NotificationPermissionDialog.createInContext(
                        type = NotificationPermissionDialog.DialogType.INVITATION_PUBLISH
                    )
                }
            }
        }
    }
}
