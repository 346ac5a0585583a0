/*
 * Receives each wrapped QuestionResult response and, when its data is non-null, writes it into the
 * view model's fillColorState.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.question2.QuestionResult
import kotlinx.coroutines.flow.FlowCollector

internal class FillColorResultCollector(
    private val viewModel: QLadderFillColorResultViewModel
) : FlowCollector<NetBaseBean<QuestionResult>> {
    override suspend fun emit(value: NetBaseBean<QuestionResult>) {
        // Null data leaves the previous state unchanged.
        value.data?.apply { viewModel.fillColorState.value = this }
    }
}
