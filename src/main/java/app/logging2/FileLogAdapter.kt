package app.logging2

import android.content.Context
import app.logging.format.LogFormatter
import app.logging.format.TimestampMessageFormatter
import com.tortatix.edu.logger.Priority
import editor.provider.DaoProvider
import editor.provider.FileConfig
import logger.LogMessage
import java.io.File

/**
 * Appends each message, formatted as one line with its tag, to alogger/log.txt under the app's files dir; the
 * lines read back through [getDao] (the log sheet shows them).
 */
class FileLogAdapter private constructor(
    private val file: File,
    private val enabled: Boolean,
    private val formatter: LogFormatter
) : LogAdapter, DaoProvider {

    override fun isLoggable(): Boolean = enabled

    /** Synchronized with the writes, as the formatter's date format is not thread-safe. */
    @Synchronized
    override fun log(tag: String, message: LogMessage) {
        write(message.level, tag, formatter.format(message))
    }

    @Synchronized
    override fun write(priority: Priority, tag: String, message: String) {
        try {
            file.parentFile?.mkdirs()
            file.appendText("$tag | $message\n")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    override fun getDao(): FileConfig {
        val config = FileConfig(file)
        if (file.isFile) {
            file.forEachLine { config.addLine(it) }
        }
        return config
    }

    class Builder(private val context: Context) {
        private var enabled = true

        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        fun build(): FileLogAdapter =
            FileLogAdapter(File(File(context.filesDir, "alogger"), "log.txt"), enabled, TimestampMessageFormatter())
    }
}
