package app.logging2

import logger.LogMessage

/** One output of the logger (console, file, ...); only loggable adapters get messages. */
interface LogAdapter {
    fun isLoggable(): Boolean

    fun log(tag: String, message: LogMessage)
}
