/*
 * Process-wide logging entry point: each level method turns its argument into text and passes it
 * to the current LogDispatcher. The starting dispatcher is built from an empty Builder with no
 * adapters, so calls made before init or setConfig reach no adapter. init installs console and
 * file adapters, and in debug builds an overlay.
 */
package logger

import android.app.Application
import androidx.annotation.CheckResult
import app.logging2.ConsoleLogAdapter
import app.logging2.FileLogAdapter
import com.tortatix.edu.logger.Priority
import com.tortatix.edu.logger.shake.LogOverlay
import editor.provider.FileConfig

object Logger2 {
    private var printer: LogDispatcher = LogDispatcher(LoggerConfig.Builder().build())
    fun setConfig(printerConfig: LoggerConfig) {
        // Replaces the whole dispatcher, so adapters and tag strategy change together for all
        // later calls.
        printer = LogDispatcher(printerConfig)
    }

    fun verbose(obj: Any?, tag: String? = null, throwable: Throwable? = null) {
        printer.dispatch(Priority.VERBOSE, tag, obj?.toLogString() ?: "null", throwable)
    }

    /**
     * Both adapters are always added, with setEnabled(debuggable); the overlay and its shake
     * listener are registered only when debuggable.
     */
    fun init(context: Application, debuggable: Boolean) {
        val builder = LoggerConfig.Builder()
        builder.addAdapter(ConsoleLogAdapter.Builder().setEnabled(debuggable).build())
        builder.addAdapter(FileLogAdapter.Builder(context).setEnabled(debuggable).build())
        if (debuggable) {
            builder.enableOverlay(context, LogOverlay.Order.CHRONOLOGICAL_DESCENDING)
        }
        setConfig(builder.build())
    }

    fun debug(obj: Any?, tag: String? = null, throwable: Throwable? = null) {
        // A null object still logs, using a placeholder text that differs per level.
        printer.dispatch(Priority.DEBUG, tag, obj?.toLogString() ?: "msg is null", throwable)
    }

    fun info(msg: String, tag: String? = null, throwable: Throwable? = null) {
        printer.dispatch(Priority.INFO, tag, msg, throwable)
    }

    fun warn(msg: String, tag: String? = null, throwable: Throwable? = null) {
        printer.dispatch(Priority.WARN, tag, msg, throwable)
    }

    fun error(obj: Any?, tag: String? = null, throwable: Throwable? = null) {
        printer.dispatch(Priority.ERROR, tag, obj?.toLogString() ?: "error is null", throwable)
    }

    fun wtf(msg: String, tag: String? = null, throwable: Throwable? = null) {
        printer.dispatch(Priority.WTF, tag, msg, throwable)
    }

    @JvmOverloads
    fun json(jsonBody: Any?, tag: String? = null, throwable: Throwable? = null) {
        printer.dispatch(
            Priority.DEBUG,
            tag,
            jsonBody?.toPrettyJson() ?: "json is null",
            throwable
        )
    }

    @CheckResult
    fun getFileConfig(): FileConfig = printer.findFileConfig()


    fun log(priority: Priority, msg: String, tag: String? = null, throwable: Throwable? = null) {
        printer.dispatch(priority, tag, msg, throwable)
    }
}
