/*
 * Fans each log call out to every configured adapter that reports itself loggable, after resolving
 * the tag and taking one timestamp. File settings come from the first adapter that acts as a
 * DaoProvider.
 */
package logger

import app.logging.format.TagResolver
import app.logging2.LogAdapter
import com.tortatix.edu.logger.Priority
import editor.provider.DaoProvider
import editor.provider.FileConfig

class LogDispatcher(printerConfig: LoggerConfig) {
     val adapters: Array<LogAdapter> = printerConfig.adapters
     val tagStrategy: TagResolver = printerConfig.tagStrategy

     fun findFileConfig(): FileConfig {
        val dp = adapters.firstOrNull { it is DaoProvider } as? DaoProvider
        // Falls back to a default FileConfig when no adapter is a DaoProvider or its getDao
        // returns null.
        return dp?.getDao() ?: FileConfig()
    }

     fun dispatch(priority: Priority, tag: String? = null, message: String, throwable: Throwable? = null){
        // Captured once, so every adapter receives the same time for this call.
        val timestamp = System.currentTimeMillis()
        val autoTag = tagStrategy.resolveTag(tag)
        adapters.filter {
            it.isLoggable()
        }.forEach {
            it.log(autoTag,LogMessage(timestamp,priority,message, throwable))
        }
    }

}
