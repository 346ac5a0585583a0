/*
 * Receives answer submission results from a flow and publishes the result data to the view model's
 * questionResultLive.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import kotlinx.coroutines.flow.FlowCollector
import app.loading.LoadingDialogManager

/**
 * 文件说明：提交问题答案结果搜集器
 *
 */
class LevelAnswerResultCollector<T>(private val viewModel: LearningProcessViewModel) :
    FlowCollector<NetBaseBean<QuestionResultInfo>> {
    override suspend fun emit(value: NetBaseBean<QuestionResultInfo>) {
        // Null data leaves the live value unchanged; the loading dialog still closes on each
        // emission.
        value.data?.let { viewModel.questionResultLive.value = it }
        LoadingDialogManager.close()
    }
}
