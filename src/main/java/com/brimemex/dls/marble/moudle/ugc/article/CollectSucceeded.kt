/*
 * Connects converted-HTML responses to LiveData: SuccessWrappingCollector wraps each raw response
 * as a Success result for a downstream collector, and collectSucceeded drains a result flow into
 * the LiveData scope.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将每个 NetBaseBean<HtmlConvertedEntity> 包装为 NetWorkResult.Success 后发射到下游。
 */
internal class SuccessWrappingCollector(
    private val downstream: FlowCollector<NetWorkResult<out NetBaseBean<HtmlConvertedEntity>>>
) : FlowCollector<NetBaseBean<HtmlConvertedEntity>> {
    override suspend fun emit(value: NetBaseBean<HtmlConvertedEntity>) {
        downstream.emit(NetWorkResult.Success(value))
    }
}

/**
 * 收集结果到 LiveData 并在错误时发射 fallback
 */
suspend fun LiveDataScope<HtmlConvertedEntity?>.collectSucceeded(
    flow: Flow<NetWorkResult<out NetBaseBean<HtmlConvertedEntity>>>,
    fallback: HtmlConvertedEntity? = null
) {
    // Suspends until the flow completes, and exceptions the flow throws are not caught here, so
    // they reach the caller.
    flow.collect(SucceededLiveDataCollector(this, fallback))
}
