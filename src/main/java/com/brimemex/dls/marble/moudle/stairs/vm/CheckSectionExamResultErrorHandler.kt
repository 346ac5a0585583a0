/*
 * Handles a failed section exam result request by setting page status back to 0 and toasting the
 * error message.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

class CheckSectionExamResultErrorHandler(private val viewModel:KnowledgeStairsViewModel) {

    fun handle(error: Throwable) {
        viewModel.pageStatusLiveData.value = 0
        AHToastUtils.showPlainToast(error.message)
    }

}
