/*
 * Handles failures of the point learning-material request: shows the server's message as a toast
 * for response code 617 and marks progress as failed.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

/**
 * 获取知识点学习资料的网络请求出错时的处理
 */
suspend fun PointLearnInfoErrorHandler(viewModel: LearningProcessViewModel, e: Throwable) {
    if (e is NetworkException) {
        when (e.responseCode) {
            617 -> {
                AHToastUtils.showPlainToast(e.message)
            }
        }
    }
    // Reached for every error, whether or not a toast was shown.
    viewModel.progressLive.value = -1
}
