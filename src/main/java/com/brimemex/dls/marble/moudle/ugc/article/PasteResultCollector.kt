/*
 * Records each upload result in pasteUrlMap, keyed by the pasted URL; the URL_OR_URI_INVALID
 * marker stores an empty string, so (a, URL_OR_URI_INVALID) maps a to "".
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector

class PasteResultCollector(private val model: ArticleEditorViewModel) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        value.second?.let {
            if (it == "URL_OR_URI_INVALID") {
                model.pasteUrlMap[value.first] = ""
            } else {
                model.pasteUrlMap[value.first] = it
            }
        }
    }
}
