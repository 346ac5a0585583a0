/*
 * A flow start callback that acts only for manually started uploads: it tells the view model the
 * upload has begun, sets the uploading flag and shows an uploading toast.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.showToast
import kotlinx.coroutines.flow.FlowCollector

class ShowUploadingState(private val isManually: Boolean, private val viewModel: ArticleEditorViewModel) :
    suspend FlowCollector<Pair<String, String>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<String, String>>) {
        if (isManually) {
            viewModel.onUploadStart()
            viewModel.setUploading(true)
            showToast(R.string.posting_article_uploading)
        }
    }
}
