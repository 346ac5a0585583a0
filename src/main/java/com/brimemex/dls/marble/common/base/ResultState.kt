/*
 * Models a load's status as one of three subclasses with fixed codes (100 loading, 101 error, 102
 * success) and a progress that defaults to 0. Only ErrorState takes its message from the caller.
 */
package com.brimemex.dls.marble.common.base

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class ResultState(val progress: Int, val code: Int, var message: String) {

    // 加载中
    @StabilityInferred(parameters = 1)
    class LoadingState(progress: Int = 0) : ResultState(
        progress,
        100,
        "加载中"
    )

    // 成功
    @StabilityInferred(parameters = 1)
    class SuccessState(progress: Int = 0) : ResultState(
        progress,
        102,
        "加载成功"
    )

    // 失败
    @StabilityInferred(parameters = 1)
    class ErrorState(progress: Int = 0, errMsg: String) : ResultState(
        progress,
        101,
        errMsg
    )
}
