/*
 * Formats a log message as timestamp, level name, message text and, when an error is present, its
 * message, all joined by " | ".
 */
package app.logging.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logger.LogMessage

class TimestampMessageFormatter : LogFormatter {

  private val datePattern = "yy-MM-dd HH:mm:ss.SSS"
  val dateFormat = SimpleDateFormat(datePattern, Locale.ENGLISH)

  override fun format(logMessage: LogMessage): String {
    // SimpleDateFormat is not thread-safe, so the shared instance is locked while formatting.
    val dateTime = synchronized(dateFormat) { dateFormat.format(Date(logMessage.timestamp)) }
    return dateTime +
        " | " + logMessage.level.name +
        " | " + logMessage.messageText +
        formatThrowable(logMessage.error)
  }

  private fun formatThrowable(throwable: Throwable?): String {
    return throwable?.run { " | $message" } ?: ""
  }
}
