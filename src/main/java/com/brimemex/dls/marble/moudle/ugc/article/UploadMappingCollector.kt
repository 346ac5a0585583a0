package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.moudle.ugc.article.usecase.UploadUseCase
import kotlinx.coroutines.flow.FlowCollector

class UploadMappingCollector(
    private val downstream: FlowCollector<Pair<String, String>>,
    private val uploadUseCase: UploadUseCase
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Converts one value at a time; an exception from convertUrl ends collection.
        downstream.emit(uploadUseCase.convertUrl(value))
    }

}
