package app.logging2

import app.logging.format.LogFormatter
import app.logging3.LogWriter
import logger.LogMessage

/**
 * A [LogAdapter] that formats each message with [formatter] and writes it through [delegate];
 * it logs while [isEnabled] says so.
 */
abstract class BaseLogger(
    private val formatter: LogFormatter,
    private val delegate: LogWriter
) : LogAdapter {

    abstract fun isEnabled(): Boolean

    override fun isLoggable(): Boolean = isEnabled()

    override fun log(tag: String, message: LogMessage) {
        delegate.write(message.level, tag, formatter.format(message))
    }
}
