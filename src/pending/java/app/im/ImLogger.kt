package app.im

import log.Logger2

/** Debug log of IM events (message first, then tag), written through the app logger. */
object ImLogger {
    @JvmStatic
    fun debug(message: Any?, tag: String) {
        Logger2.debug(tag, message.toString())
    }
}
