package app.logging.format

import logger.LogMessage

/** Turns a log message into the text written out. */
interface LogFormatter {
    fun format(logMessage: LogMessage): String
}
