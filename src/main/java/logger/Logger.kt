package logger

import android.util.Log
import log.Logger2

/**
 * Short logging calls, forwarded to [log.Logger2]: the message (any object, logged with its
 * toString) comes first and the tag second, except in the Android-style two-argument [d] and [w],
 * which take the tag first.
 */
object Logger {

    private fun text(obj: Any?): String = obj?.toString() ?: "null"

    @JvmStatic @JvmOverloads
    fun verbose(obj: Any?, tag: String? = null, throwable: Throwable? = null) =
        Logger2.log(Log.VERBOSE, tag, text(obj), throwable)

    @JvmStatic @JvmOverloads
    fun debug(obj: Any?, tag: String? = null, throwable: Throwable? = null) =
        Logger2.log(Log.DEBUG, tag, text(obj), throwable)

    @JvmStatic @JvmOverloads
    fun info(obj: Any?, tag: String? = null, throwable: Throwable? = null) =
        Logger2.log(Log.INFO, tag, text(obj), throwable)

    @JvmStatic @JvmOverloads
    fun error(obj: Any?, tag: String? = null, throwable: Throwable? = null) =
        Logger2.log(Log.ERROR, tag, text(obj), throwable)

    /** Logs a JSON body (or any object) at debug level. */
    @JvmStatic @JvmOverloads
    fun json(obj: Any?, tag: String? = null) = debug(obj, tag)

    /** Logged at debug level. */
    @JvmStatic @JvmOverloads
    fun log(obj: Any?, tag: String? = null) = debug(obj, tag)

    @JvmStatic @JvmOverloads
    fun printer(obj: Any?, tag: String? = null) = debug(obj, tag)

    @JvmStatic @JvmOverloads
    fun print(obj: Any?, tag: String? = null) = debug(obj, tag)

    @JvmStatic @JvmOverloads
    fun printObject(obj: Any?, tag: String? = null) = debug(obj, tag)

    /** Logs an object (a map, a list, a bean) with its contents. */
    @JvmStatic @JvmOverloads
    fun dump(obj: Any?, tag: String? = null) = debug(obj, tag)

    @JvmStatic
    fun d(obj: Any?) = debug(obj)

    @JvmStatic
    fun d(tag: String?, msg: String?) = debug(msg, tag)

    @JvmStatic
    fun w(tag: String?, msg: String?) = Logger2.warn(tag, text(msg))

    @JvmStatic
    fun e(msg: String?) = error(msg)
}
