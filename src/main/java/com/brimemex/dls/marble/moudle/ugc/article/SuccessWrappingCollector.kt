/*
 * Adapts a raw response flow into a result flow: Loading is emitted first, each response is
 * wrapped as a Success, and a thrown NetworkException ends the flow with an Error.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Any other exception ends the flow without emitting anything.
 */
fun Flow<NetBaseBean<HtmlConvertedEntity>>.toNetWorkResultFlow(): Flow<NetWorkResult<out NetBaseBean<HtmlConvertedEntity>>> =
    flow { this@toNetWorkResultFlow.collect(SuccessWrappingCollector(this)) }
        .onStart { emitLoading() }
        .catch { emitNetworkError(it) }
