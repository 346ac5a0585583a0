package app.util

import log.Logger2

/**
 * Debug logging through the app logger: a tagged message, or a short trace message under the
 * default tag.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun debug(tag: String?, msg: String) = Logger2.debug(tag, msg)

    @JvmStatic
    fun log(msg: String) = Logger2.debug(TAG, msg)
}
