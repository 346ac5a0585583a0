/*
 * Creates and replays server-sent-event sources over OkHttp. newFactory returns a factory whose
 * sources start connecting as soon as they are created, and replay feeds an existing response to a
 * listener without sending a new request.
 */
package app.sse

import app.sse.internal.RealEventSource
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object EventSources {
    @JvmStatic
    fun newFactory(client: OkHttpClient): EventSource.Factory {
        return EventSource.Factory { request, listener -> createEventSource(client, request, listener) }
    }

    private fun createEventSource(
        client: OkHttpClient,
        request: Request,
        listener: EventSourceListener,
    ): EventSource {
        // When the request has no Accept header, a copy is rebuilt with text/event-stream passed
        // to a. A request that already has one is used as is.
        val eventSourceRequest =
            when (request.header("Accept")) {
                null ->
                    request.newBuilder()
                        .a("Accept", "text/event-stream")
                        .build()
                else -> request
            }
        val eventSource = RealEventSource(eventSourceRequest, listener)
        // connect is called before returning, so callers receive a source that is already
        // connecting.
        eventSource.connect(client)
        return eventSource
    }

    @JvmStatic
    fun replay(response: Response, listener: EventSourceListener) {
        // replay skips connect and hands the response straight to onResponse.
        RealEventSource(response.request, listener).onResponse(response)
    }
}
