/*
 * Opens a server-sent event connection and exposes the concatenated "text" fields of its events as
 * a StateFlow that starts empty. Open, close and failure callbacks leave the flow untouched.
 */
package app.sse2

import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Response

class SseStreamRepository {
    fun streamText(sseNetRequest: SseNetRequest): StateFlow<String> {
        val state = MutableStateFlow("")
        SseRequestFactory.run {
            // The event source starts connecting as soon as it is created here.
            EventSources.createFactory(client).newEventSource(buildRequest(sseNetRequest), SseStreamListener(state))
        }
        return state.asStateFlow()
    }

    class SseStreamListener(val state: MutableStateFlow<String>) : EventSourceListener() {
        override fun onClosed(eventSource: EventSource) {}
        override fun onFailure(eventSource: EventSource, throwable: Throwable?, response: Response?) {}
        override fun onOpen(eventSource: EventSource, response: Response) {}
        /**
         * Each data payload must parse as a JSON object. If it has no "text", nothing is appended.
         * For example, a value of "Hel" plus {"text":"lo"} gives "Hello".
         */
        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            // Append the event's "text" to the accumulated value
            while (true) {
                val value = state.value
                // compareAndSet fails if the value changed after it was read; the loop then
                // rereads and retries, so no chunk is lost.
                if (state.compareAndSet(value, value + data.run {
                        JSON.parseObject(this).getString("text") ?: ""
                    })) {
                    break
                }
            }
        }
    }

}
