/*
 * Wraps a flow of pasted URLs so that collecting it sends every URL through PasteUploadCollector,
 * turning a stream of strings into upload result pairs for the given collector.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.moudle.ugc.article.usecase.UploadUseCase
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasteUploadFlow(private val source: Flow<String>, private val uploadUseCase: UploadUseCase) : Flow<Pair<String, String>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        source.collect(PasteUploadCollector(collector, uploadUseCase))
    }
}
