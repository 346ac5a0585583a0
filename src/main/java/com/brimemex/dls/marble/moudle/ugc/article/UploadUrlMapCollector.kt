/*
 * Treats each upload value as a URL string and forwards the pair from UploadUseCase.convertUrl
 * downstream.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.moudle.ugc.article.usecase.UploadUseCase
import kotlinx.coroutines.flow.FlowCollector

class UploadUrlMapCollector<T>(
    private val collector: FlowCollector<Pair<String, String?>>,
    private val uploadUseCase: UploadUseCase
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a String throws ClassCastException here.
        val url = value as String
        collector.emit(uploadUseCase.convertUrl(url = url))
    }
}
