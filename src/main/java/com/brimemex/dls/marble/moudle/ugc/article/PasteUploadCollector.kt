/*
 * Passes each emitted URL through convertUrl and forwards the resulting pair to the delegate, one
 * URL at a time, suspending until the delegate has handled it.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.moudle.ugc.article.usecase.UploadUseCase
import kotlinx.coroutines.flow.FlowCollector

class PasteUploadCollector(
        private val delegate: FlowCollector<Pair<String, String>>,
        private val uploadUseCase: UploadUseCase) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val result = uploadUseCase.convertUrl(value)
        delegate.emit(result)
    }
}
