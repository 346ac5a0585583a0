/*
 * Converts each local URI through uploadUseCase.convertContentUri and forwards the returned pair
 * downstream, one per URI, in source order; a throwing conversion stops the stream.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.moudle.ugc.article.usecase.UploadUseCase
import kotlinx.coroutines.flow.FlowCollector

/**
 * 【流程阶段】local_uri -> upload_url
 * */
class UrlConvertingCollector(
    private val downstream: FlowCollector<Pair<String, String>>,
    private val uploadUseCase: UploadUseCase,
) : FlowCollector<String> {

    override suspend fun emit(localUri: String) {
        val url = uploadUseCase.convertContentUri(localUri)
        downstream.emit(url)
    }
}
