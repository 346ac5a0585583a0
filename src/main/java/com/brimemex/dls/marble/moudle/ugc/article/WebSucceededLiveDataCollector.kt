/*
 * Gives the same draining into LiveData as the LiveDataScope extension, but with the flow as
 * receiver, the scope as a parameter, and any payload type.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow

/**
 * 如果响应成功则将 NetBaseBean.data（读取失败时为 null）发射到 LiveData；
 * 如果错误且提供了 fallback 则发射该值。
 */
suspend fun <T> Flow<NetWorkResult<NetBaseBean<T>>>.collectSucceeded(
    liveData: LiveDataScope<T?>,
    fallback: T? = null
) {
    this.collect(SucceededLiveDataCollector(liveData, fallback))
}
