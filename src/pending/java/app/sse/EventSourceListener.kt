/*
 * Callbacks for a server-sent-event connection. Every method has an empty default, so subclasses
 * override only the events they need, and onEvent delivers each message's id, type and data.
 */
package app.sse

import okhttp3.Response

abstract class EventSourceListener() {
    /**
     * 连接打开
     */
    open fun onOpen(eventSource: EventSource) {}

    /**
     * 接收到消息
     */
    open fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
    }


    /**
     * 连接失败，注意t和response可能为null
     */
    open fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {}

    /**
     * 连接关闭
     */
    open fun onClosed(eventSource: EventSource, response: Response) {}
}
