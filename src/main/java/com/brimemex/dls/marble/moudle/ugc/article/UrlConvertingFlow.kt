/*
 * Wraps a flow of local URIs so that collecting it runs each URI through UrlConvertingCollector;
 * the conversion is cold and repeats on every collection, including retries.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.moudle.ugc.article.usecase.UploadUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 转换本地路径
 * */
class UrlConvertingFlow(
    private val source: Flow<String>,
    private val uploadUseCase: UploadUseCase,
) : Flow<Pair<String, String>> {

    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        source.collect(UrlConvertingCollector(collector, uploadUseCase))
    }
}
