/*
 * Converts each pending URL through the model's upload use case, running the conversions on the IO
 * dispatcher. Network and IO failures are retried, and the results are collected into
 * ImportResultCollector. A toast is shown once when collection begins. Any failure left after
 * retrying is swallowed, so importUploadDone is always posted with true.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.extensions.showToast
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import logger.Logger2

class ImportExternalUrlsUploader(
    private val pending2UploadUrls: List<String>,
    private val model: ArticleEditorViewModel
){
    suspend operator fun invoke() {
        val convertFileUseCase = model.uploadUseCase

        // The list is copied so that the flow iterates a fixed snapshot of the URLs.
        pending2UploadUrls
            .toList()
            .asFlow()
            .map { imageUrl -> convertFileUseCase.convertUrl(imageUrl) }
            .flowOn(Dispatchers.IO)
            .retry(3) {
                Logger2.debug("retry $it")
                it is NetworkException
                        || it is IOException
                        || it is UnknownHostException
            }
            .onStart {
                // Because onStart sits below retry, a retry does not show the toast again.
                showToast("正在导入图片，请稍后..")
            }
            .catch {
                // Reached only for upstream failures; done is posted in onCompletion, after either end.
            }
            .onCompletion {
                model.importUploadDone.postValue(true)
            }
            .collect(ImportResultCollector(model))
    }
}
