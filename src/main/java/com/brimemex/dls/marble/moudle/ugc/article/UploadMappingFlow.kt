/*
 * A flow that, on each collection, collects the upstream strings and passes each one to the upload
 * use case's url conversion, emitting the resulting pairs downstream one at a time.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.moudle.ugc.article.usecase.UploadUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadMappingFlow(
    private val upstream: Flow<String>,
    private val uploadUseCase: UploadUseCase,
) : Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        upstream.collect(UploadMappingCollector(collector, uploadUseCase))
    }

}
