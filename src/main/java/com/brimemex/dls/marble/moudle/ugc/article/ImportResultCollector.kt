/*
 * Stores each converted pair in the model's importUrlMap, keyed by the original URL. The
 * URL_OR_URI_INVALID marker is stored as an empty string.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector

class ImportResultCollector(private val model: ArticleEditorViewModel) : FlowCollector<Pair<String, String>>{
    override suspend fun emit(value: Pair<String, String>) {
        storeImportResult(value)
    }

    private suspend fun storeImportResult(pair: Pair<String, String>){
        pair.second?.let {
            if (it == "URL_OR_URI_INVALID"){
                model.importUrlMap[pair.first] = ""
            }else{
                model.importUrlMap[pair.first] = it
            }
        }

    }
}
