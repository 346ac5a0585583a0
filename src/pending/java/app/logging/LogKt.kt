/*
 * Provides tagged, level-filtered wrappers around Android's Log for verbose, debug, info, warn,
 * error and wtf output. Each emitting function reads BluePanelViewModel.instance.logLevel() on
 * every call and logs only when that value is at or below the message's priority, so a change to
 * the level takes effect on the next call. Plain variants add a " [thread:name]" suffix and lazy
 * variants add " [T:name]", both using BitmapPool.threadName(). The Context extensions pass the
 * receiver's runtime class name as the tag to the matching plain or lazy function.
 */
package app.logging

import android.content.Context
import android.util.Log
import util.BitmapPool
import util.BluePanelViewModel

/**
 * The tag comes from the object's runtime class, so a call from a subclass is tagged with the
 * subclass's simple name, not the class where the call is written.
 */
inline fun Context.verboseWithContext(message: String) {
    val contextName = javaClass.simpleName
    verbose(contextName, message)
}
/**
 * The lambda is forwarded unevaluated and runs only if verboseLazy's level check passes.
 */
inline fun Context.verboseWithContextLazy(lazyMessage: () -> Any?) {
    val contextName = javaClass.simpleName
    verboseLazy(contextName, lazyMessage)
}
/**
 * Priorities follow Android's ordering VERBOSE(2) < DEBUG(3) < INFO(4) < WARN(5) < ERROR(6); if
 * logLevel() returns Log.INFO, 2 <= 4 is false here and nothing is written.
 */
fun verbose (tag: String, message: String, throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.VERBOSE) {
        Log.v(tag, appendThreadInfo(message), throwable)
    }
}
/**
 * Because this is inline, the lambda is not allocated as an object, and it is called only after
 * the check passes, so costly message building is skipped when filtered; a null result is logged
 * as the text "null".
 */
inline fun verboseLazy (tag: String, lazyMessage: () -> Any?, throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.VERBOSE) {
        Log.v(tag, (lazyMessage()?.toString() ?: "null") + " [T:${BitmapPool.threadName() }]", throwable)
    }
}
inline fun Context.warnWithContext(message: String) {
    val contextName = javaClass.simpleName
    warn(contextName, message)
}
inline fun Context.warnWithContextLazy(lazyMessage: () -> Any?) {
    val contextName = javaClass.simpleName
    warnLazy(contextName, lazyMessage)
}
/**
 * Passes for any level up to WARN, so a level of Log.INFO (4) lets warnings through while verbose
 * and debug stay silent.
 */
fun warn (tag: String, message: String, throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.WARN) {
        Log.w(tag, appendThreadInfo(message), throwable)
    }
}
/**
 * Uses the fixed text "warn" for callers that have only a throwable to report.
 */
fun warnNoMessage (tag: String, throwable: Throwable?) {
    if (BluePanelViewModel.instance.logLevel() <= Log.WARN) {
        Log.w(tag, appendThreadInfo("warn"), throwable)
    }
}
inline fun warnLazy (tag: String, lazyMessage: () -> Any? , throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.WARN) {
        Log.w(tag, (lazyMessage()?.toString() ?: "null") + " [T:${BitmapPool.threadName() }]", throwable)
    }
}fun appendThreadInfo (s: String) = s + " [thread:" + BitmapPool.threadName() + "]"

/**
 * Unlike the logging functions, this ignores logLevel() and always builds the full trace string.
 */
fun Throwable.stackTraceString(): String = Log.getStackTraceString(this)
@Suppress("unused", "LocalVariableName")
inline fun Context.debugWithContext(message: String) {
    val contextName = javaClass.simpleName
    debug(contextName, message)
}
@Suppress("unused", "LocalVariableName")
inline fun Context.debugWithContextLazy(lazyMessage: () -> Any?) {
    val contextName = javaClass.simpleName
    debugLazy(contextName, lazyMessage)
}
@Suppress("unused", "LocalVariableName")
fun debug (tag: String, message: String, throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.DEBUG) {
        Log.d(tag, appendThreadInfo(message), throwable)
    }
}
@Suppress("unused", "LocalVariableName")
inline fun debugLazy (tag: String, lazyMessage: () -> Any? , throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.DEBUG) {
        Log.d(tag, (lazyMessage()?.toString() ?: "null") + " [T:${BitmapPool.threadName() }]", throwable)
    }
}
inline fun Context.errorWithContext(message: String) {
    val contextName = javaClass.simpleName
    error(contextName, message)
}

inline fun Context.errorWithContextLazy(lazyMessage: () -> Any?) {
    val contextName = javaClass.simpleName
    errorLazy(contextName, lazyMessage)
}

/**
 * Error output is suppressed only when logLevel() is above ERROR, for example Log.ASSERT (7).
 */
fun error (tag: String, message: String, throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.ERROR) {
        Log.e(tag, appendThreadInfo(message), throwable)
    }
}
inline fun errorLazy (tag: String, lazyMessage: () -> Any?, throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.ERROR) {
        Log.e(tag, (lazyMessage()?.toString() ?: "null") + " [T:${BitmapPool.threadName() }]", throwable)
    }
}
inline fun Context.wtfWithContext(message: String) {
    val contextName = javaClass.simpleName
    wtf(contextName, message)
}
inline fun Context.wtfWithContextLazy(lazyMessage: () -> Any?) {
    val contextName = javaClass.simpleName
    wtfLazy(contextName, lazyMessage)
}
// wtf messages are emitted at the same threshold as errors
fun wtf (tag: String, message: String, throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.ERROR) {
        Log.wtf(tag, appendThreadInfo(message), throwable)
    }
}
/**
 * Like warnNoMessage, this substitutes the fixed text "wtf" and uses the ERROR threshold.
 */
fun wtfNoMessage (tag: String, throwable: Throwable?) {
    if (BluePanelViewModel.instance.logLevel() <= Log.ERROR) {
        Log.wtf(tag, appendThreadInfo("wtf"), throwable)
    }
}
inline fun wtfLazy (tag: String, lazyMessage: () -> Any? , throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.ERROR) {
        Log.wtf(tag, (lazyMessage()?.toString() ?: "null") + " [T:${BitmapPool.threadName() }]", throwable)
    }
}
inline fun Context.infoWithContext(message: String) {
    val contextName = javaClass.simpleName
    info(contextName, message)
}
inline fun Context.infoWithContextLazy(lazyMessage: () -> Any?) {
    val contextName = javaClass.simpleName
    infoLazy(contextName, lazyMessage)
}
/**
 * Info passes for levels VERBOSE through INFO; setting the level to WARN silences it.
 */
fun info (tag: String, message: String, throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.INFO) {
        Log.i(tag, appendThreadInfo(message), throwable)
    }
}
inline fun infoLazy (tag: String, lazyMessage: () -> Any? , throwable: Throwable? = null) {
    if (BluePanelViewModel.instance.logLevel() <= Log.INFO) {
        Log.i(tag, (lazyMessage()?.toString() ?: "null") + " [T:${BitmapPool.threadName() }]", throwable)
    }
}
