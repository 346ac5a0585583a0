/*
 * Reacts to each start-answer result: an Error, or a Success whose body is not ok, tells the view
 * model the start failed and shows a failure toast, while an ok body starts the question.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.showToast
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.common.im.result.succeeded
import kotlinx.coroutines.flow.FlowCollector

class StartAnswerResultCollector<T>(val viewModel: QuestionViewModel) : FlowCollector<NetWorkResult<NetBaseBean<Unit>>> {
    override suspend fun emit(value: NetWorkResult<NetBaseBean<Unit>>) {
        when {
            value.isError -> {
                viewModel.startQuestion(false)
                showToast(R.string.question_dialog_start_failed)
            }
            else -> {}
        }
        when {
            // A Success with a null body calls startQuestion(false) without showing a toast, and a
            // value that is neither error nor succeeded does nothing.
            value.succeeded -> {
                val data = value.data
                if (data?.isOk() == false) {
                    showToast(R.string.question_dialog_start_failed)
                }
                viewModel.startQuestion(value.data?.isOk() ?: false)
            }
            else -> {}
        }
    }

}
