/*
 * Appends the error's message, after a newline and "Error: ", to the log text; with no error the
 * text is returned unchanged.
 */
package app.logging.format

import logger.LogMessage

@PublishedApi
internal class ErrorMessageFormatter : LogFormatter {

  override fun format(logMessage: LogMessage): String {
    return logMessage.messageText +
        formatThrowable(logMessage.error)
  }

  private fun formatThrowable(throwable: Throwable?): String {
    return throwable?.run { "\nError: $message" } ?: ""
  }
}
