package com.brimemex.dls.marble.ahcommon

/** The string helpers of functions.kt for callers that call them through an object. */
object StringUtil {
    @JvmStatic
    fun ifNotEmpty(text: String?, candidate: (String) -> String): String = text.ifNotEmpty(candidate)
}
