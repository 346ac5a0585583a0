package videoevent

import org.greenrobot.eventbus.EventBus

/**
 * Sends VideoEvents on the app's EventBus, so any registered @Subscribe method for the event's
 * class receives them.
 */
class VideoEventBus private constructor() {

    fun sendEvent(event: VideoEvent) {
        EventBus.getDefault().post(event)
    }

    companion object {
        private val instance = VideoEventBus()

        @JvmStatic
        fun get(): VideoEventBus = instance
    }
}
