/*
 * On a failed award claim, sets receiveResult to false and toasts the throwable's message.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

class GetAwardErrorHandler(private val viewModel: KnowledgeStairsViewModel) {

    fun handle(error: Throwable) {
        viewModel.receiveResult.value = false
        AHToastUtils.showPlainToast(error.message)
    }

}
