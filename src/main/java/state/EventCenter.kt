package state

import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.common.im.lifecycle.Event

/**
 * App-wide one-shot events, by kind: UI states, outcomes and tab selections. Each kind is a live
 * channel that screens observe with an EventObserver; [sendEvent] posts to the channel of the
 * event's kind.
 */
object EventCenter {

    class Channel<T> : MutableLiveData<Event<T>>() {
        /** Posts the event; if several are sent before the main thread runs, the latest wins. */
        fun sendEvent(content: T) = postValue(Event(content))
    }

    private val uiStates = Channel<UiState>()
    private val outcomes = Channel<Outcome>()
    private val tabEvents = Channel<Content>()

    @JvmStatic fun uiStates(): Channel<UiState> = uiStates

    @JvmStatic fun outcomes(): Channel<Outcome> = outcomes

    @JvmStatic fun tabEvent(): Channel<Content> = tabEvents

    @JvmStatic fun bus(): EventCenter = this

    @JvmStatic fun getInstance(): EventCenter = this

    /** Posts [event] to the channel of its kind; other values are ignored. */
    fun <T> sendEvent(event: T) {
        when (event) {
            is UiState -> uiStates.sendEvent(event)
            is Outcome -> outcomes.sendEvent(event)
            is Content -> tabEvents.sendEvent(event)
        }
    }
}
