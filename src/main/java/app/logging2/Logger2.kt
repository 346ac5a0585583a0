/*
 * Builds a logger that writes through a Logcat delegate with a chosen formatter and reports itself
 * enabled only when the builder set it. The constructor is private, so instances come from
 * Builder. Builder defaults to disabled with an ErrorMessageFormatter, its setters return the
 * builder for chaining, and build() uses the current values.
 */
package app.logging2

import app.logging.format.ErrorMessageFormatter
import app.logging.format.LogFormatter
import app.logging3.LogcatLogger

class Logger2 private constructor(formatter: LogFormatter, private val enabled: Boolean = false) : BaseLogger(
    formatter = formatter,
    delegate = LogcatLogger()
) {
    override fun isEnabled(): Boolean = enabled

    class Builder {
        private var enabled = false

        private var formatter: LogFormatter = ErrorMessageFormatter()

        fun build(): Logger2 {
            return Logger2(formatter, enabled)
        }

        fun setFormatter(logFormatter: LogFormatter) = apply {
            formatter = logFormatter
        }

        fun setEnabled(enabled: Boolean) = apply {
            this.enabled = enabled
        }
    }
}
