package pushcallback

import android.content.Context
import com.wellevia.push.message.WPMessage
import push.PushManager
import pushmodel.PushOpenEvent

/** Hands a tapped push notification to its handler. */
class OpenEventHub {

    fun interface Handler {
        fun handle(context: Context, event: PushOpenEvent)
    }

    /** Opens the link in the extras' ext (url, backPath) through the app's link handling, as the push SDK's taps do. */
    @JvmField
    val handler = Handler { _, event ->
        val ext = event.extras?.getAsJsonObject("ext") ?: return@Handler
        PushManager.handleClickedMessage(
            WPMessage.WPMessageBuilder().setMsgId(event.msgId).setExt(ext.toString()).build()
        )
    }
}
