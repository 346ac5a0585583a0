package app.logging2

import android.util.Log
import com.tortatix.edu.logger.Priority
import logger.LogMessage

/** Writes log messages to logcat at their own priority (JSON lines as debug). */
class ConsoleLogAdapter private constructor(private val enabled: Boolean) : LogAdapter {

    override fun isLoggable(): Boolean = enabled

    override fun log(tag: String, message: LogMessage) {
        val text = message.error?.let { message.messageText + '\n' + Log.getStackTraceString(it) }
            ?: message.messageText
        val level = if (message.level == Priority.JSON) Log.DEBUG else message.level.level
        Log.println(level, tag, text)
    }

    class Builder {
        private var enabled = true

        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        fun build(): ConsoleLogAdapter = ConsoleLogAdapter(enabled)
    }
}
