package failure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.common.im.lifecycle.Event

/**
 * Requests to show the video page's comment input, sent by VideoEventBus ("makeShow"), each
 * delivered once (see EventObserver).
 */
object FailureEvents {
    internal val events = MutableLiveData<Event<Unit>>()

    @JvmStatic
    fun failureEvents(): LiveData<Event<Unit>> = events
}
