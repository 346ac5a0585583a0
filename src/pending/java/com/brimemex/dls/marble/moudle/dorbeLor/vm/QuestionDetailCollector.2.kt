package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector
import app.certificate.QuestionRecord

class QuestionDetailCollector<T>(private val viewModel: LearningProcessViewModel) :
    FlowCollector<NetBaseBean<QuestionRecord>> {
    override suspend fun emit(value: NetBaseBean<QuestionRecord>) {
        // Null data is dropped; questionDetail only changes when the response carries a record.
        value.data?.let { viewModel.questionDetail.value = it }
    }
}
