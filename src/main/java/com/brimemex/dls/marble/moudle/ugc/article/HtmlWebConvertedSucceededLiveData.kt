/*
 * Forwards a flow of network conversion results into a LiveData scope. Each emitted value is
 * handed to a SucceededLiveDataCollector, which also receives the fallback entity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow

/**
 * Web转换成功数据收集转发
 */
class HtmlWebConvertedSucceededLiveData(
    private val flow: Flow<NetWorkResult<out NetBaseBean<HtmlConvertedEntity>>>,
    private val fallback: HtmlConvertedEntity?,
) {
    suspend operator fun invoke(liveData: LiveDataScope<HtmlConvertedEntity?>) {
        // This suspends until the upstream flow completes or fails. The fallback may be null and
        // is passed to the collector unchanged.
        flow.collect(SucceededLiveDataCollector(liveData, fallback))
    }
}
