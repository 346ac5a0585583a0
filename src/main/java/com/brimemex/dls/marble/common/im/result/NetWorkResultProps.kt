@file:JvmName("NetWorkResultProps")

package com.brimemex.dls.marble.common.im.result

/**
 * Property forms of the NetWorkResult helpers in NetWorkResultKt, for callers that read them as
 * properties (result.succeeded, result.data, ...).
 */
val <T> NetWorkResult<T>.data: T?
    get() = getData()

val NetWorkResult<*>.succeeded: Boolean
    get() = getSucceeded()

val NetWorkResult<*>.showLoading: Boolean
    get() = getShowLoading()

val NetWorkResult<*>.errorMsg: String?
    get() = getErrorMsg()

val NetWorkResult<*>.isError: Boolean
    get() = isError()
