@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import kotlinx.coroutines.flow.Flow

/**
 * Web转换成功数据收集转发
 */
class HtmlWebConvertedSucceededLiveData(private val flow: Flow<Any?>, private val fallback: Any?) {
    /**
     * Suspends until flow completes; each value goes, with fallback, to SucceededLiveDataCollector
     * for liveData.
     */
    suspend operator fun invoke(liveData: LiveDataScope<HtmlConvertedEntity>) {
        flow.collect(SucceededLiveDataCollector(liveData, fallback))
    }
}
