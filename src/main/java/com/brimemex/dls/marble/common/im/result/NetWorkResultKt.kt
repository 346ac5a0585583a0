/*
 * Extension helpers read the fields of a NetWorkResult without casting: each safe-casts to the
 * expected state and yields null, false or a fallback when the state differs.
 */
@file:JvmName("NetWorkResultKt")

package com.brimemex.dls.marble.common.im.result

import androidx.lifecycle.MutableLiveData

private const val DEFAULT_ERROR_CODE = -1

/**
 * 获取数据
 */
fun <T> NetWorkResult<T>.getData(): T? = (this as? NetWorkResult.Success)?.data

/**
 * 获取错误码
 */
fun NetWorkResult<*>.getErrorCode() = (this as? NetWorkResult.Error)?.code

/**
 * 获取错误信息
 */
fun NetWorkResult<*>.getErrorMsg(): String? = (this as? NetWorkResult.Error)?.message

/**
 * 当此API结果为 [NetWorkResult.Error]
 */
fun NetWorkResult<*>.isError(): Boolean = this is NetWorkResult.Error

/**
 * 当此API调用成功，且返回数据不为空时为true
 */
fun NetWorkResult<*>.getSucceeded(): Boolean =
    this is NetWorkResult.Success && data != null

/**
 * 是否展示加载框
 */
fun NetWorkResult<*>.getShowLoading(): Boolean =
    this is NetWorkResult.Loading

/**
 * 成功且数据不为空时返回数据，否则返回 [fallback]
 */
fun <T> NetWorkResult<T>.successOr(fallback: T): T {
    // The fallback also covers a Success whose data is null.
    return (this as? NetWorkResult.Success<T>)?.data ?: fallback
}

/**
 * 更新数据
 */
fun <T> NetWorkResult<T>.updateOnSuccess(
    liveData: MutableLiveData<T>
) {
    // Error and Loading leave liveData unchanged; setting value must happen on the main thread.
    if (this is NetWorkResult.Success) {
        liveData.value = this.data
    }
}
