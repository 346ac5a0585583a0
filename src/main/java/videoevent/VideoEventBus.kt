package videoevent

import com.brimemex.dls.marble.common.im.lifecycle.Event
import failure.FailureEvents

/**
 * Sends the video detail screen's VideoEvents to its parts: "makeShow" reaches the comment tab,
 * which observes FailureEvents.failureEvents() to open its comment input.
 */
class VideoEventBus private constructor() {

    fun sendEvent(event: VideoEvent) {
        if (event is VideoEvent.Action && event.name == "makeShow") FailureEvents.events.value = Event(Unit)
    }

    companion object {
        private val instance = VideoEventBus()

        @JvmStatic
        fun get(): VideoEventBus = instance
    }
}
