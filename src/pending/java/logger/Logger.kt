package logger

/**
 * Short logging calls, forwarded to [Logger2]: the message (any object) comes first and the tag
 * second, except in the Android-style two-argument [d] and [w], which take the tag first.
 */
object Logger {

    @JvmStatic @JvmOverloads
    fun verbose(obj: Any?, tag: String? = null, throwable: Throwable? = null) = Logger2.verbose(obj, tag, throwable)

    @JvmStatic @JvmOverloads
    fun debug(obj: Any?, tag: String? = null, throwable: Throwable? = null) = Logger2.debug(obj, tag, throwable)

    @JvmStatic @JvmOverloads
    fun info(obj: Any?, tag: String? = null, throwable: Throwable? = null) = Logger2.info(obj.toString(), tag, throwable)

    @JvmStatic @JvmOverloads
    fun error(obj: Any?, tag: String? = null, throwable: Throwable? = null) = Logger2.error(obj, tag, throwable)

    @JvmStatic @JvmOverloads
    fun json(obj: Any?, tag: String? = null) = Logger2.json(obj, tag)

    /** Logged at debug level. */
    @JvmStatic @JvmOverloads
    fun log(obj: Any?, tag: String? = null) = Logger2.debug(obj, tag)

    @JvmStatic @JvmOverloads
    fun printer(obj: Any?, tag: String? = null) = Logger2.debug(obj, tag)

    @JvmStatic @JvmOverloads
    fun print(obj: Any?, tag: String? = null) = Logger2.debug(obj, tag)

    @JvmStatic @JvmOverloads
    fun printObject(obj: Any?, tag: String? = null) = Logger2.debug(obj, tag)

    /** Logs an object (a map, a list, a bean) with its contents. */
    @JvmStatic @JvmOverloads
    fun dump(obj: Any?, tag: String? = null) = Logger2.debug(obj, tag)

    @JvmStatic
    fun d(obj: Any?) = Logger2.debug(obj)

    @JvmStatic
    fun d(tag: String?, msg: String?) = Logger2.debug(msg, tag)

    @JvmStatic
    fun w(tag: String?, msg: String) = Logger2.warn(msg, tag)

    @JvmStatic
    fun e(msg: String?) = Logger2.error(msg)
}
