/*
 * Receives answer submission results, publishes them to the view model and saves the result id.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import kotlinx.coroutines.flow.FlowCollector
import app.loading.LoadingDialogManager

class AnswerResultCollector<T>(private val viewModel: LearningProcessViewModel) :
    FlowCollector<NetBaseBean<QuestionResultInfo>> {
    override suspend fun emit(value: NetBaseBean<QuestionResultInfo>) {
        value.data?.let { viewModel.questionResultLive.value = it }
        // The id is saved after toLong; null data or a null id skips saving, but the dialog still
        // closes.
        value.data?.id?.let { viewModel.saveResultId(it.toLong()) }
        LoadingDialogManager.close()
    }
}
