/*
 * Uploads newly inserted local image URIs on the IO dispatcher and feeds each resulting pair to
 * CachePairCollector, with retry, start, error and completion hooks around the stream.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry

/**
 * 【插入本地图片成功之后转换本地图片路径获取upload图片网络地址】
 * 【流程阶段】插入图片之后执行
 * 【角色】阶段入口
 * */
suspend fun convertLocalUrisAfterImagesAdded(
    model: ArticleEditorViewModel,
    uris: List<String>,
) {
    val uploadUseCase = model.uploadUseCase

    val source: Flow<Pair<String, String?>> = UrlConvertingFlow(uris.asFlow(), uploadUseCase)
    val flow: Flow<Pair<String, String?>> =
        source
            .flowOn(Dispatchers.IO)
            .retry(3) { NetworkRetryPredicate()(it) }
            .onStart { NoOpPairCollector()(this) }
            .catch { ErrorLogger()(this, it) }
            .onCompletion { CacheErrorLogger(model)(this, it) }
    flow.collect(CachePairCollector(model))
}
