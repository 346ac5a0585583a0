/*
 * Reports a failed point-info fetch by showing the server message for code 617 and marking
 * progressLive as -1.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

private suspend fun EnglishPointLearnInfoErrorHandler(e: Throwable, viewModel: LearningProcessViewModel) {
    if (e is NetworkException && e.responseCode == 617) {
        AHToastUtils.showPlainToast(e.message)
    }
    // Runs for every error type, not only for NetworkException.
    viewModel.progressLive.value = -1
}
