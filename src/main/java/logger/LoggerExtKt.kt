/*
 * Extension shortcuts on any receiver that forward to Logger2 without using the receiver. Saving
 * and clearing log files go through LogFileHelper with Logger2's current FileConfig.
 */
package logger

import android.content.Context
import editor.provider.LogFileHelper

fun Any.verbose(msg: String, tag: String? = null, throwable: Throwable? = null) {
    Logger2.verbose(msg, tag, throwable)
}

fun Any.debug(msg: String, tag: String? = null, throwable: Throwable? = null) {
    // msg is non-null here, so Logger2's null placeholder text never applies.
    Logger2.debug(msg, tag, throwable)
}

fun Any.info(msg: String, tag: String? = null, throwable: Throwable? = null) {
    Logger2.info(msg, tag, throwable)
}

fun Any.warn(msg: String, tag: String? = null, throwable: Throwable? = null) {
    Logger2.warn(msg, tag, throwable)
}

fun Any.error(msg: String, tag: String? = null, throwable: Throwable? = null) {
    Logger2.error(msg, tag, throwable)
}

fun Any.wtf(msg: String, tag: String? = null, throwable: Throwable? = null) {
    Logger2.wtf(msg, tag, throwable)
}

fun Any.uploadLogFile(context: Context, fileName: String) {
    // Uses the FileConfig from Logger2's current adapters, or a default one before init.
    LogFileHelper.save(Logger2.getFileConfig(), context, fileName)
}

fun Any.clearLogFiles(context: Context) {
    LogFileHelper.clear(Logger2.getFileConfig(), context)
}
