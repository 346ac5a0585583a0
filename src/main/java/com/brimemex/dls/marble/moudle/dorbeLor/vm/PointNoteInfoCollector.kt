/*
 * Collects point note responses and stores any non-null data in practiceResultLive, not in a
 * note-specific field; null data leaves the live value untouched.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.ScoreReview
import kotlinx.coroutines.flow.FlowCollector

/**
 * 知识点的笔记信息
 */
class PointNoteInfoCollector(val viewModel: LearningProcessViewModel) :
    FlowCollector<NetBaseBean<ScoreReview>> {
    override suspend fun emit(value: NetBaseBean<ScoreReview>) {
        value.data?.let { viewModel.practiceResultLive.value = it }
    }
}
